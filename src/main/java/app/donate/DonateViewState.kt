/*
 * Immutable state for the donate screen: the chosen amount plus success, error and loading flags.
 */
package app.donate

data class DonateViewState(
    val amount: Int,
    val isSuccess: Boolean = false,
    val isError: Boolean = false,
    val isLoading: Boolean = false,
)
