package app.window

import android.util.Log

/**
 * Simple Logger that prints out to [Log.DEBUG] logcat.
 */
internal object LogcatLogger : Logger {
    /**
     * Every message is logged at debug level with the tag passed unchanged.
     */
    override fun log(
        tag: String,
        message: String,
    ) {
        Log.d(tag, message)
    }
}
