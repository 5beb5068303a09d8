/*
 * Sends Koin log messages to Logcat, tagged "[Koin]", at a priority matching each message's level.
 */
package app.koin.logger

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class AndroidLogger(level: Level) : Logger(level) {
    override fun display(level: Level, msg: String) {
        // Debug, info and warning map directly, and every other level is logged as an error.
        when (level) {
            Level.DEBUG -> Log.d("[Koin]", msg)
            Level.INFO -> Log.i("[Koin]", msg)
            Level.WARNING -> Log.w("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }
}
