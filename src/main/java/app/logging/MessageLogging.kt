package app.logging

import android.util.Log
import tags.LogTags

/**
 * Writes a message to Logcat under the app's tag.
 */
fun logMessage(message: String) {
    Log.d(LogTags.APP, message)
}
