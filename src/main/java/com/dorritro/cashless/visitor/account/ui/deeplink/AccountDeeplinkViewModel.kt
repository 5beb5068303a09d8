/*
 * Logs in with the username and token read from the deep link's saved-state arguments as soon as
 * the view model is created. Success moves on through the navigator; failure puts a message in
 * state for the fragment to show.
 */
package com.dorritro.cashless.visitor.account.ui.deeplink

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.errorMessage
import com.dorritro.cashless.visitor.account.data.AccountFetcher
import deeplinkscreen.AccountDeeplinkEvent
import deeplinkscreen.AccountDeeplinkState
import deeplinkscreen.DeeplinkArgs
import kotlinx.coroutines.launch
import com.dorritro.app.sdk.base.BaseViewModel
import navigation.NavigationEvent
import navigation.Navigator

internal class AccountDeeplinkViewModel(
    handle: SavedStateHandle,
    private val accountFetcher: AccountFetcher,
    private val navigator: Navigator,
) : BaseViewModel<AccountDeeplinkState>(
    initialState = AccountDeeplinkState(),
) {
    /**
     * Property initializers and init blocks run in declaration order, so args is set before the
     * login below reads it.
     */
    private val args = DeeplinkArgs.from(handle)

    init {
        viewModelScope.launch {
            accountFetcher.login(args.username, args.token)
                .onSuccess {
                    navigator.navigate(NavigationEvent(AccountDeeplinkEvent.success()))
                }
                .onFailure {
                    // A null message falls back to fixed text, so the error in state is never null
                    // after a failure.
                    mutableState.value = state.value.withError(
                        it.errorMessage() ?: "Please try again later."
                    )
                }
        }
    }
}
