package files

import android.content.Context
import java.io.File

/**
 * Resolves directories under the app's private files directory, and files in them.
 */
class FileHelper {
    /** The directory at [relativeDir] under the app's files directory, created if missing. */
    fun directoryFor(context: Context, relativeDir: String): File =
        File(context.filesDir, relativeDir).apply { mkdirs() }

    fun fileIn(directory: File, fileName: String): File = File(directory, fileName)
}
