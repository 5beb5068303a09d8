package com.dorritro.cashless.visitor.splash.ui

import androidx.lifecycle.viewModelScope
import app.splash.EmailInputNavDirections
import app.splash.SplashScreenViewState
import app.ui.errorMessage
import com.dorritro.app.sdk.base.BaseViewModel
import com.dorritro.cashless.visitor.splash.data.SplashFetcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import navigation.Navigator

/**
 * Drives the splash carousel: loads its content, auto-scrolls it on page changes
 * and navigates on when Next is clicked.
 */
class SplashViewModel(
    private val fetcher: SplashFetcher,
    private val navigator: Navigator,
) : BaseViewModel<SplashScreenViewState>(initialState = SplashScreenViewState()) {

    private var scrollJob: Job? = null

    init {
        // Load the splash content; on failure an error message is shown instead.
        viewModelScope.launch {
            // State is read when the result arrives rather than captured at launch, so page
            // changes made while loading are kept.
            fetcher.fetch()
                .onSuccess { screen ->
                    mutableState.value = state.value.copy(
                        isLoading = false,
                        pages = screen.pages,
                        links = screen.links,
                    )
                }
                .onFailure { error ->
                    mutableState.value = state.value.copy(
                        isLoading = false,
                        errorMessage = error.errorMessage() ?: "Try again later",
                    )
                }
        }
    }

    /** Navigates on with the fetched links. */
    fun onNextClicked() {
        // Links are read at click time; before the fetch succeeds they are still those of the
        // initial state.
        val current = state.value
        navigator.navigate(NavigationEvent(EmailInputNavDirections.toEmailInput(current.links)))
    }

    /** Shows the given page and restarts the auto-scroll timer. */
    fun onPageChanged(page: Int) {
        // Cancelling first keeps at most one pending auto-scroll, so a timer from an earlier page
        // cannot advance past the page just chosen.
        scrollJob?.cancel()
        mutableState.value = state.value.goToPage(page)
        scrollJob = autoScrollJob()
    }

    // Advances to the next page after 5.5 seconds.
    private fun autoScrollJob(): Job = viewModelScope.launch {
        // Every page change restarts this wait, so the carousel only advances after 5.5 s with no
        // page change.
        delay(5500L)
        // State is read when the delay ends, so the next page is taken from whatever page is
        // current then.
        mutableState.value = state.value.nextPage()
    }

    companion object
}
