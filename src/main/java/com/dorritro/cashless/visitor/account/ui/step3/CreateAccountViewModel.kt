/*
 * Holds the form state for this step. On creation it prefills any existing personal data, folds
 * each field edit into that data, and on submit saves it. A successful save navigates to the
 * address autocomplete step with the returned data, and a failed one stores an error message. Each
 * step replaces the immutable state through setState with a copy.
 */
package com.dorritro.cashless.visitor.account.ui.step3

import androidx.lifecycle.viewModelScope
import app.createaccount.CreateAccountDirections
import app.createaccount.CreateAccountViewState
import app.ui.errorMessage
import com.dorritro.app.sdk.base.BaseViewModel
import com.dorritro.cashless.visitor.user.data.UserDataInput
import com.dorritro.cashless.visitor.user.data.UserPersonalDataFetcher
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import navigation.Navigator

class CreateAccountViewModel(
    private val userPersonalDataFetcher: UserPersonalDataFetcher,
    private val navigator: Navigator,
) : BaseViewModel<CreateAccountViewState>(CreateAccountViewState()) {

    init {
        // Prefill the form with any existing personal data, then stop loading
        viewModelScope.launch {
            // A failed fetch is dropped by getOrNull, so the form keeps its default data.
            userPersonalDataFetcher.getUserPersonalData().getOrNull()?.let { userPersonalData ->
                setState { copy(userPersonalData = userPersonalData) }
            }
            // This runs whether or not the fetch succeeded, so loading always ends.
            setState { copy(isLoading = false) }
        }
    }

    fun clearError() {
        setState { copy(errorMessage = null) }
    }

    fun onCtaClick() {
        // Loading is set before the coroutine starts, so the overlay shows at once.
        setState { copy(isLoading = true) }
        viewModelScope.launch {
            // The coroutine reads the state when it runs, so it submits the latest edits.
            state.value.let { vs ->
                userPersonalDataFetcher.updateUserPersonalData(vs.userPersonalData).apply {
                    onSuccess { userPersonalData ->
                        navigator.navigate(NavigationEvent(CreateAccountDirections.actionToAutoCompleteAddressFragment(userPersonalData)))
                        setState { copy(userPersonalData = userPersonalData, isLoading = false) }
                    }
                    onFailure {
                        setState {
                            // Without a message, the error falls back to "Try again later", and
                            // both branches clear loading.
                            copy(errorMessage = it.errorMessage() ?: "Try again later", isLoading = false)
                        }
                    }
                }
            }
        }
    }

    fun onInputChanged(input: UserDataInput) {
        setState {
            // Each edit is merged with withInput, so the state holds every change that submit will
            // send.
            copy(userPersonalData = userPersonalData.withInput(input))
        }
    }
}
