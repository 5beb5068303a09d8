/*
 * Immutable check-email screen state whose defaults describe an idle screen with no error.
 */
package checkemail

data class CheckEmailViewState(
    val email: String = "",
    val shouldShowInfoToast: Boolean = false,
    val bottomSheetVisible: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
)
