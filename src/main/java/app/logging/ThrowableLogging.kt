/*
 * Hands the receiver throwable to the loggers reached through LogTags.
 */
package app.logging

import logs.loggers
import tags.LogTags

fun Throwable.logThrowable() {
	LogTags.loggers.log(this)
}
