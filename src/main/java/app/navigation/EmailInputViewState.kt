/*
 * Email input UI state; defaults are ctaEnabled off, no error, not loading.
 */
package app.navigation

data class EmailInputViewState(
    val ctaEnabled: Boolean = false,
    val error: String? = null,
    val isLoading: Boolean = false)
