package diagnostics

import android.util.Log
import tags.LogTags

/**
 * Logs a failure that is reported but not thrown.
 */
fun reportFailure(message: String) {
    Log.e(LogTags.APP, message)
}
