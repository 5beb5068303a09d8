/*
 * Wraps a single message string as a data value.
 */
package app.model

data class Message(
    val message: String,
)
