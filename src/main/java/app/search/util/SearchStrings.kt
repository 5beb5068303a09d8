package app.search.util

/**
 * The value as a search address part.
 */
fun String.toSearchString(): String = this
