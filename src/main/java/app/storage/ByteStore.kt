package app.storage

/**
 * Reads and writes data of type [T] stored under a directory relative to the store's root.
 */
interface ByteStore<T> {
    fun readBytes(relativeDir: String, fileName: String): T

    fun writeBytes(relativeDir: String, fileName: String, data: T)
}
