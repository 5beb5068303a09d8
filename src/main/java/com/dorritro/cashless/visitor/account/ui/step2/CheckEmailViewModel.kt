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
import navigation.NavigateIntent
import navigation.Navigator
import viewmodel.BaseViewModel
import kotlin.time.Duration.Companion.seconds

class CheckEmailViewModel(
    handle: SavedStateHandle,
    private val accountFetcher: AccountFetcher,
    private val navigator: Navigator,
) : BaseViewModel<CheckEmailViewState>(CheckEmailViewState()) {
    private val args = CheckEmailFragmentArgs.fromSavedStateHandle(handle)

    init {
        state.update {
            copy(email = args.userEmail)
        }
    }

    /**
     * Suspends for the whole toast duration, so the caller's coroutine stays busy until the toast
     * is hidden again.
     */
    private suspend fun showToast() {
        state.update {
            copy(shouldShowInfoToast = true)
        }
        delay(TOAST_DURATION_IN_SECONDS.seconds)
        state.update {
            copy(shouldShowInfoToast = false)
        }
    }

    fun hideBottomSheet() = state.update {
        copy(bottomSheetVisible = false)
    }

    fun contactSupport() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("mailto:${args.supportEmail}")
        navigator.navigate(NavigateIntent(intent))
    }

    fun openEmailApp() {
        // ACTION_MAIN with CATEGORY_APP_EMAIL opens the mail app's main screen rather than a
        // compose screen.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_APP_EMAIL)
        navigator.navigate(NavigateIntent(intent))
    }

    fun showBottomSheet() = state.update {
        copy(bottomSheetVisible = true)
    }

    fun resend() {
        // Set synchronously, before the coroutine starts, so the spinner appears straight away.
        state.value = state.value.copy(isLoading = true)
        viewModelScope.launch {
            accountFetcher.sendEmail(args.userEmail).onSuccess {
                state.update {
                    copy(bottomSheetVisible = false, isLoading = false)
                }
                showToast()
            }
        }
    }
}

/**
 * Passed through seconds, so 5 gives a 5 s toast.
 */
private const val TOAST_DURATION_IN_SECONDS = 5
