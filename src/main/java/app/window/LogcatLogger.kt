@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.window

import android.util.Log
import androidx.window.core.Logger

/**
 * Simple Logger that prints out to [Log.DEBUG] logcat.
 */
internal object LogcatLogger : Logger {
    /**
     * Every message is logged at debug level with the tag passed unchanged.
     */
    override fun debug(
        tag: String,
        message: String,
    ) {
        Log.d(tag, message)
    }
}
