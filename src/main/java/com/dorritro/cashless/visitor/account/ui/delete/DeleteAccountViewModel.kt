/*
 * Holds the delete-account screen state and runs the deletion. deleteAccount sets loading, then
 * calls the fetcher inside viewModelScope. On failure it stores an error message in state;
 * otherwise it logs out and navigates to app init.
 */
package com.dorritro.cashless.visitor.account.ui.delete

import androidx.lifecycle.viewModelScope
import com.dorritro.app.sdk.base.BaseViewModel
import com.dorritro.cashless.visitor.account.data.LogOutUseCase
import com.dorritro.cashless.visitor.user.data.UserPersonalDataFetcher
import app.home.state.HomeNavDirections
import app.ui.errorMessage
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import navigation.Navigator
import ui.DeleteAccountState

class DeleteAccountViewModel(
    private val userPersonalDataFetcher: UserPersonalDataFetcher,
    private val logOutUseCase: LogOutUseCase,
    private val navigator: Navigator
) : BaseViewModel<DeleteAccountState>(DeleteAccountState()) {

    fun clearError() {
        setState {
            copy(error = null)
        }
    }

    fun deleteAccount() {
        // Loading is set before the coroutine starts, so the view shows progress for the whole
        // request.
        setState {
            copy(loading = true)
        }

        viewModelScope.launch {
            val result = userPersonalDataFetcher.deleteAccount()
            result.exceptionOrNull()?.let { error ->
                this@DeleteAccountViewModel.setState {
                    // Uses a fixed text when errorMessage returns null.
                    copy(loading = false, error = error.errorMessage() ?: "Try again later.")
                }
            } ?: run {
                // Loading is not reset here; logout runs before navigation leaves this screen.
                logOutUseCase.logout()
                navigator.navigate(NavigationEvent(HomeNavDirections.createAppInitFragmentAction()))
            }
        }
    }
}
