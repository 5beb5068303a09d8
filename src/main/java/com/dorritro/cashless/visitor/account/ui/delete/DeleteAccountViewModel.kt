package com.dorritro.cashless.visitor.account.ui.delete

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.dorritro.cashless.visitor.account.data.LogOutUseCase
import com.dorritro.cashless.visitor.user.data.UserPersonalDataFetcher
import errors.displayMessage
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import navigation.Navigator
import ui.DeleteAccountState
import ui.StartDestination

class DeleteAccountViewModel(
    private val userPersonalDataFetcher: UserPersonalDataFetcher,
    private val logOutUseCase: LogOutUseCase,
    private val navigator: Navigator
) : BaseViewModel<DeleteAccountState>(DeleteAccountState()) {

    fun stopLoading() {
        setState { currentState ->
            currentState.copy(error = null)
        }
    }

    /**
     * Loading is turned on before the request starts and is turned off only on failure. On success
     * the screen stays loading while the user is logged out and sent to the start destination.
     */
    fun deleteAccount() {
        setState { currentState ->
            currentState.copy(loading = true)
        }

        viewModelScope.launch {
            val result = userPersonalDataFetcher.deleteAccount()
            result.exceptionOrNull()?.let { error ->
                this@DeleteAccountViewModel.setState { currentState ->
                    currentState.copy(loading = false, error = error.displayMessage() ?: "Try again later.")
                }
            } ?: run {
                logOutUseCase.logout()
                navigator.navigate(NavigationEvent(StartDestination.create()))
            }
        }
    }
}
