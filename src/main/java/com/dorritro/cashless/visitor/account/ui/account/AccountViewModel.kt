/*
 * Loads the user's personal data into screen state when the view model is created, lets edits
 * replace the working copy in domain, and sends that copy back through the fetcher on save. State
 * keeps domain, the value being edited, beside savedDomain, the last value loaded or saved. Errors
 * stay in state until clearError resets them. The two navigate methods only pass events to the
 * navigator.
 */
package com.dorritro.cashless.visitor.account.ui.account

import androidx.lifecycle.viewModelScope
import app.ui.errorMessage
import accountscreen.AccountEvent
import accountscreen.AccountState
import com.dorritro.cashless.visitor.user.data.UserDataInput
import com.dorritro.cashless.visitor.user.data.UserPersonalDataFetcher
import kotlinx.coroutines.launch
import com.dorritro.app.sdk.base.BaseViewModel
import navigation.NavigationEvent
import navigation.Navigator

internal class AccountViewModel(
    private val userPersonalDataFetcher: UserPersonalDataFetcher,
    private val navigator: Navigator,
) : BaseViewModel<AccountState>(
    initialState = AccountState(),
) {
    init {
        viewModelScope.launch {
            // A failed fetch shows its error and leaves domain null, which later turns updateDomain
            // and saveChanges into no-ops. On success domain and savedDomain start as the same value.
            val result = userPersonalDataFetcher.getUserPersonalData()
            val domain = result.getOrNull()
            mutableState.value = state.value.copy(
                isLoading = false,
                domain = domain,
                savedDomain = domain,
                error = result.exceptionOrNull()?.let { it.errorMessage() ?: "Try again later" },
            )
        }
    }

    fun clearError() {
        mutableState.value = state.value.copy(
            error = null,
        )
    }

    fun navigateToEmail() {
        navigator.navigate(NavigationEvent(AccountEvent.primary()))
    }

    fun navigateToDeleteAccount() {
        navigator.navigate(NavigationEvent(AccountEvent.secondary()))
    }

    /**
     * Edits apply to domain, never to savedDomain; while domain is null the call leaves it null.
     */
    fun updateDomain(input: UserDataInput) {
        mutableState.value = state.value.copy(
            domain = state.value.domain?.withInput(input),
        )
    }

    fun saveChanges() {
        // With no loaded data there is nothing to send, so no request starts and isLoading is left
        // unchanged.
        val domain = state.value.domain ?: return

        // isLoading turns true before the coroutine starts, and both outcomes below set it back to
        // false.
        mutableState.value = state.value.copy(isLoading = true)

        viewModelScope.launch {
            userPersonalDataFetcher.updateUserPersonalData(domain)
                .onSuccess {
                    // domain was captured before launch, so edits made while the request runs are
                    // replaced here by the value the server returned.
                    mutableState.value = state.value.copy(
                        savedDomain = it,
                        domain = it,
                        isLoading = false,
                    )
                }.onFailure {
                    // On failure domain keeps the unsaved edits, so a later saveChanges sends them
                    // again.
                    mutableState.value = state.value.copy(
                        error = it.errorMessage() ?: "Try again later",
                        isLoading = false,
                    )
                }
        }
    }
}
