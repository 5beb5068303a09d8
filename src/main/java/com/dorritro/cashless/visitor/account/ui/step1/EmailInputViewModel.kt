/*
 * Holds the state for the email entry step. updateEmail recomputes whether the call-to-action is
 * enabled through EmailValidator. nextClick sends the address with AccountFetcher, then either
 * navigates to the check-email screen or stores an error message. Policy links come from
 * navigation arguments read once from the SavedStateHandle, and each open method navigates to a
 * webview only when its link is present. Every state change copies the current state, so the other
 * fields are kept.
 */
package com.dorritro.cashless.visitor.account.ui.step1

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dorritro.app.sdk.base.BaseViewModel
import com.dorritro.cashless.visitor.account.data.AccountFetcher
import app.navigation.EmailInputDirections
import app.navigation.EmailInputFragmentArgs
import app.navigation.EmailInputViewState
import app.ui.errorMessage
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import navigation.Navigator
import app.common.EmailValidator

class EmailInputViewModel(
    handle: SavedStateHandle,
    private val accountFetcher: AccountFetcher,
    private val emailValidator: EmailValidator,
    private val navigator: Navigator
) :
    BaseViewModel<EmailInputViewState>(EmailInputViewState()) {

    /**
     * links is nullable; when it is missing, every link action is a no-op and the support contact
     * becomes an empty string.
     */
    private val links = EmailInputFragmentArgs.fromSavedStateHandle(handle).links
    fun nextClick(email: String) {
        // Loading is set before the coroutine starts so the indicator shows at once; both outcomes
        // below reset it.
        mutableState.value = state.value.copy(isLoading = true)

        viewModelScope.launch {
            // sendEmail yields a Result; on failure, errorMessage() may return null, and a fixed
            // fallback text is stored instead.
            accountFetcher.sendEmail(
                email = email,
            ).onSuccess {
                // Navigation is issued before loading is cleared; without a contact email,
                // contactSupport is passed as an empty string.
                navigator.navigate(
                    NavigationEvent(
                        EmailInputDirections.toCheckEmailFragment(
                            userEmail = email,
                            contactSupport = links?.contactEmail ?: ""
                        )
                    )
                )
                mutableState.value = state.value.copy(isLoading = false)
            }.onFailure { err ->
                mutableState.value = state.value.copy(
                    error = err.errorMessage() ?: "Something went wrong. Try again later",
                    isLoading = false
                )
            }
        }
    }

    fun clearError() {
        // Called from the alert's dismiss listener; without it, the same error would raise another
        // alert on the next state emission.
        mutableState.value = state.value.copy(error = null)
    }

    fun updateEmail(email: String) {
        // Runs on every text change, so ctaEnabled follows the validator's verdict on the latest
        // text.
        mutableState.value = state.value.copy(ctaEnabled = emailValidator.isValidEmail(email))
    }

    fun openTermsOfUse() {
        links?.termsAndConditions?.also {
            navigator.navigate(
                NavigationEvent(
                    EmailInputDirections.toWebviewFragment(
                        url = it,
                        title = "Terms of use"
                    )
                )
            )
        }

    }

    fun openPrivacyPolicy() {
        links?.privacyPolicy?.also {
            navigator.navigate(
                NavigationEvent(
                    EmailInputDirections.toWebviewFragment(
                        url = it,
                        title = "Privacy Policy"
                    )
                )
            )
        }
    }

    fun openPurchasePolicy() {
        links?.purchasePolicy?.also {
            navigator.navigate(
                NavigationEvent(
                    EmailInputDirections.toWebviewFragment(
                        url = it,
                        title = "Purchase Policy"
                    )
                )
            )
        }
    }
}
