package user

/** The signed-in user's store, one for the container's lifetime; nothing reads from it yet. */
class UserStore
