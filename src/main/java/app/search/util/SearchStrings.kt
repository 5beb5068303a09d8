package app.search.util

/**
 * A blank value stands for no value.
 */
fun String.toSearchString(): String? = ifBlank { null }
