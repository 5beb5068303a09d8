package logs

import android.util.Log
import tags.LogTags

/**
 * Writes throwables to Logcat under the app's tag.
 */
object Loggers {
    fun log(throwable: Throwable) {
        Log.e(LogTags.APP, throwable.message, throwable)
    }
}

val LogTags.loggers: Loggers
    get() = Loggers
