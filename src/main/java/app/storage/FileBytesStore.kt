/*
 * Saves and loads raw byte arrays as files. Each relativeDir and fileName pair is resolved through
 * FileHelper against the context before the disk is touched.
 */
package app.storage

import android.content.Context
import files.FileHelper
import java.io.IOException

/**
 * [ByteStore] implementation that maps directly to files on the file system.
 */
class FileBytesStore(
    private val context: Context,
    private val fileHelper: FileHelper
): ByteStore<ByteArray> {

    @Throws(IOException::class)
    override fun readBytes(relativeDir: String, fileName: String): ByteArray {

        val directory = fileHelper.directoryFor(context, relativeDir)
        val file = fileHelper.fileIn(directory, fileName)

        return if (file.exists()) {
            file.readBytes()
        } else {
            // An empty array comes back both for a missing file and for an existing empty one, so
            // callers cannot tell the two apart.
            ByteArray(0)
        }
    }

    @Throws(IOException::class)
    override fun writeBytes(relativeDir: String, fileName: String, data: ByteArray) {

        val directory = fileHelper.directoryFor(context, relativeDir)
        val file = fileHelper.fileIn(directory, fileName)
        // Any earlier content of the file is replaced, not appended to.
        file.writeBytes(data)

    }

}
