/*
 * Holds SettingsState for the settings screen. It starts from a default state, fetches the user's
 * personal data once on creation, and sends navigation to the account screen through the
 * Navigator.
 */
package com.dorritro.cashless.visitor.settings.ui

import androidx.lifecycle.viewModelScope
import com.dorritro.cashless.visitor.user.data.UserPersonalDataFetcher
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import navigation.Navigator
import settingsdata.SettingsDestination
import settingsdata.SettingsState
import com.dorritro.app.sdk.base.BaseViewModel

class SettingsViewModel(
    private val userPersonalDataFetcher: UserPersonalDataFetcher,
    private val navigator: Navigator
) : BaseViewModel<SettingsState>(SettingsState()) {


    init {
        viewModelScope.launch {
            // A failed fetch becomes null through getOrNull, and loading is still cleared, so the
            // spinner stops even on error.
            mutableState.value = state.value.withUserData(
                userData = userPersonalDataFetcher.getUserPersonalData().getOrNull(),
                // Toggle flag once data fetching is finished
                loading = false
            )
        }
    }

    // To be launched from the Fragment when clicking on the account widget
    fun navigateToAccount() {
        // Navigation is sent as an event to the Navigator instead of being done by the fragment.
        navigator.navigate(
            NavigationEvent(
                directions = SettingsDestination.account()
            )
        )
    }
}
