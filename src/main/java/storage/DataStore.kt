package storage

/** The app's data store, one for the container's lifetime; nothing reads from it yet. */
class DataStore
