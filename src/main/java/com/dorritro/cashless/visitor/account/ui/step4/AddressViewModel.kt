/*
 * Drives an address-entry screen by keeping the user's personal data and autofill suggestions in
 * one view state, which every handler replaces with an updated copy. The personal data comes from
 * the constructor or, when that is null, is fetched once at creation. Typed text queries the
 * autofill client, and picking a suggestion or editing a field folds the change into the data. The
 * call-to-action saves the data remotely, then clears local storage and navigates.
 */
package com.dorritro.cashless.visitor.account.ui.step4

import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.address.nav.AddressFragmentDirections
import app.address.state.AddressViewState
import app.autofill.AddressAutofillClient
import app.autofill.AutofillQuery
import com.dorritro.app.sdk.base.BaseViewModel
import navigation.NavigationEvent
import navigation.Navigator
import navigation.PopBackStack
import app.storage.UserPersonalDataLocalStorage
import app.ui.errorMessage
import app.ui.tagName
import com.mapbox.search.autofill.AddressAutofillOptions
import com.mapbox.search.autofill.AddressAutofillResponse
import com.mapbox.search.autofill.AddressAutofillSuggestion
import com.dorritro.cashless.visitor.user.data.UserDataInput
import com.dorritro.cashless.visitor.user.data.UserPersonalDataDomain
import com.dorritro.cashless.visitor.user.data.UserPersonalDataFetcher
import kotlinx.coroutines.launch

class AddressViewModel(
    domain: UserPersonalDataDomain?,
    private val addressAutofill: AddressAutofillClient,
    private val userPersonalDataFetcher: UserPersonalDataFetcher,
    private val userPersonalDataLocalStorage: UserPersonalDataLocalStorage,
    private val navigator: Navigator,
) : BaseViewModel<AddressViewState>(AddressViewState()) {
    init {
        if (domain != null) {
            mutableState.value = state.value.copy(userPersonalDataDomain = domain)
        } else {
            // If this fetch fails, the state keeps the personal data of its initial value and the
            // failure is only logged, so the screen shows no error.
            viewModelScope.launch {
                userPersonalDataFetcher
                    .getUserPersonalData()
                    .onSuccess { domain ->
                        mutableState.value = state.value.copy(userPersonalDataDomain = domain)
                    }.onFailure {
                        Log.e(tagName(), "Error getting user personal data: ${it.errorMessage()}")
                    }
            }
        }
    }

    fun autoFillQuery(input: String) {
        // Nothing to look up when the input is already the current address
        if (input == state.value.userPersonalDataDomain.formattedAddress) return
        // When AutofillQuery.of returns null for the input, no request is sent and any suggestions
        // already shown stay in place.
        AutofillQuery.of(input)?.let { autoFillQuery ->
            viewModelScope.launch {
                // Each keystroke launches its own coroutine, so the request that finishes last
                // sets the suggestions, whatever order they were typed in.
                when (val response = addressAutofill.autofill(autoFillQuery, AddressAutofillOptions())) {
                    is AddressAutofillResponse.Suggestions -> {
                        mutableState.value = state.value.copy(autofillSuggestions = response.suggestions)
                    }
                    is AddressAutofillResponse.Error -> {
                        // An error only logs, leaving the previous suggestions visible; any other
                        // response type is ignored.
                        Log.e(tagName(), response.error.message, response.error)
                    }
                    else -> {}
                }
            }
        }
    }

    fun clearError() {
        mutableState.value = state.value.copy(errorMessage = null)
    }

    fun onAddressClick() {
        navigator.navigate(NavigationEvent(AddressFragmentDirections.toManualAddress(state.value.userPersonalDataDomain)))
    }

    fun onBackClick() {
        // Back works in two steps: with suggestions showing, the first press only hides them and a
        // second press leaves the screen.
        if (state.value.autofillSuggestions.isEmpty()) {
            navigator.navigate(PopBackStack)
        } else {
            mutableState.value = state.value.copy(autofillSuggestions = emptyList())
        }
    }

    fun onCtaClick(directions: NavDirections) {
        // isLoading is reset only on failure; on success it stays true while the screen navigates
        // away.
        mutableState.value = state.value.copy(isLoading = true)
        viewModelScope.launch {
            userPersonalDataFetcher
                .updateUserPersonalData(state.value.userPersonalDataDomain)
                .onSuccess {
                    // Local storage is cleared only after the server accepts the update, so a
                    // failed save keeps the locally stored data.
                    userPersonalDataLocalStorage.clear()
                    navigator.navigate(NavigationEvent(directions))
                }.onFailure { exception ->
                    mutableState.value = state.value.copy(errorMessage = exception.errorMessage() ?: "Try again later", isLoading = false)
                }
        }
    }

    fun onSuggestionClick(suggestion: AddressAutofillSuggestion) {
        // The chosen suggestion and the emptied list go out in one state write, so observers never
        // see one change without the other.
        mutableState.value =
            state.value.copy(
                userPersonalDataDomain = state.value.userPersonalDataDomain.withSuggestion(suggestion),
                autofillSuggestions = emptyList(),
            )
    }

    fun onInputChanged(input: UserDataInput) {
        mutableState.value = state.value.copy(userPersonalDataDomain = state.value.userPersonalDataDomain.withInput(input))
    }
}
