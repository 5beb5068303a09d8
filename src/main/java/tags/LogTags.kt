package tags

/**
 * The Logcat tag of the app's own log lines.
 */
object LogTags {
    const val APP = "Visitor"
}
