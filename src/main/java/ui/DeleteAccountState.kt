/*
 * Holds the delete account screen's progress flag and last error message.
 */
package ui

data class DeleteAccountState(
    val loading: Boolean = false,
    val error: String? = null,
)
