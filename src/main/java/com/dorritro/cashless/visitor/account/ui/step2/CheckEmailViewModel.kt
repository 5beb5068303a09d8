/*
 * Keeps the view state for the check-email step and does its actions. The email comes from the
 * navigation arguments at creation. The fragment turns the help sheet's visibility on and off.
 * Resend calls AccountFetcher.sendEmail in viewModelScope. When it succeeds, the sheet closes and
 * a toast shows for five seconds. When it fails, an error message is stored for the fragment to
 * display. Opening the mail app and contacting support go to the Navigator as external intents.
 */
package com.dorritro.cashless.visitor.account.ui.step2

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import checkemail.CheckEmailFragmentArgs
import checkemail.CheckEmailViewState
import com.dorritro.cashless.visitor.account.data.AccountFetcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.OpenExternal
import navigation.Navigator
import com.dorritro.app.sdk.base.BaseViewModel
import app.ui.errorMessage
import kotlin.time.Duration.Companion.seconds

class CheckEmailViewModel(
    handle: SavedStateHandle,
    private val accountFetcher: AccountFetcher,
    private val navigator: Navigator,
) : BaseViewModel<CheckEmailViewState>(CheckEmailViewState()) {
    /**
     * userEmail is used both for the description text and for resend. contactSupport becomes the
     * mailto address.
     */
    private val args = CheckEmailFragmentArgs.fromSavedStateHandle(handle)

    init {
        setState {
            copy(email = args.userEmail)
        }
    }

    /**
     * Runs inside the resend coroutine. The flag stays true for the delay and is then reset, so
     * the toast goes away without user action.
     */
    private suspend fun showToast() {
        setState {
            copy(shouldShowInfoToast = true)
        }
        delay(TOAST_DURATION_IN_SECONDS.seconds)
        setState {
            copy(shouldShowInfoToast = false)
        }
    }

    fun hideBottomSheet() = setState {
        copy(bottomSheetVisible = false)
    }

    fun contactSupport() {
        val intent = Intent(Intent.ACTION_VIEW)
        // A mailto URI with ACTION_VIEW asks the system for a mail composer addressed to
        // args.contactSupport.
        intent.data = Uri.parse("mailto:${args.contactSupport}")
        navigator.navigate(OpenExternal(intent))
    }

    fun openEmailApp() {
        val intent = Intent(Intent.ACTION_MAIN)
        // ACTION_MAIN with CATEGORY_APP_EMAIL opens the email app's main screen rather than
        // composing a message.
        intent.addCategory(Intent.CATEGORY_APP_EMAIL)
        navigator.navigate(OpenExternal(intent))
    }

    fun showBottomSheet() = setState {
        copy(bottomSheetVisible = true)
    }

    fun clearError() = setState {
        copy(error = null)
    }

    fun resend() {
        // Loading is written straight to the state before launching, so the spinner shows before
        // the request starts.
        mutableState.value = state.value.copy(isLoading = true)
        viewModelScope.launch {
            accountFetcher.sendEmail(args.userEmail).onSuccess {
                setState {
                    copy(bottomSheetVisible = false, isLoading = false)
                }
                showToast()
            }.onFailure {
                // Falls back to "Try again later" when errorMessage() returns null.
                setState { copy(isLoading = false, error = it.errorMessage() ?: "Try again later") }
            }
        }
    }
}

/**
 * Turned into a Duration with .seconds in showToast.
 */
private const val TOAST_DURATION_IN_SECONDS = 5
