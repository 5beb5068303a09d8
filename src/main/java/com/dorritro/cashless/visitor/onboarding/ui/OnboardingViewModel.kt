/*
 * Runs the onboarding screen. On creation it fetches the pages, filters them by Android version
 * and puts either the pages or an error message into the view state. Each permission callback
 * records its result, moves to the next page, and finishes onboarding once the state reports the
 * permissions as granted. Finishing sets the preference flag and then emits the home navigation
 * event.
 */
package com.dorritro.cashless.visitor.onboarding.ui

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.dorritro.app.sdk.base.BaseViewModel
import com.dorritro.cashless.visitor.onboarding.data.OnboardingFetcher
import com.dorritro.cashless.visitor.splash.data.SplashScreen
import device.SdkVersionProvider
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import navigation.Navigator
import app.onboarding.OnboardingViewState
import app.onboarding.ToHomeDirections
import app.onboarding.OnboardingPreferences
import app.ui.errorMessage

class OnboardingViewModel(
    private val fetcher: OnboardingFetcher,
    private val onboardingPreferences: OnboardingPreferences,
    private val navigator: Navigator,
) :
    BaseViewModel<OnboardingViewState>(OnboardingViewState()) {

    init {
        viewModelScope.launch {
            // On failure loading ends and an error message is shown instead of the pages.
            fetcher.fetch().onSuccess { splashScreen ->
                val pages = filterSplashScreens(splashScreen.pages)
                // This reads state.value again when the fetch succeeds, so fields changed while
                // the fetch was running are kept in the copy.
                mutableState.value = state.value.copy(
                    pages = pages,
                    isLoading = false,
                )
            }.onFailure { error ->
                mutableState.value = state.value.copy(
                    isLoading = false,
                    errorMessage = error.errorMessage() ?: "Try again later",
                )
            }
        }
    }

    // The push notification page is only kept from Android 13 on.
    private fun filterSplashScreens(
        pages: List<SplashScreen.Page>,
    ): List<SplashScreen.Page> {
        return if (SdkVersionProvider.sdkInt() < Build.VERSION_CODES.TIRAMISU) {
            pages.filterNot { it.type == SplashScreen.Page.PageType.PushNotificationPageType }
        } else {
            pages
        }
    }

    /**
     * This runs after every permission result. It does nothing until the state's
     * arePermissionsGranted is true, so the user stays on the pages until then.
     */
    private fun proceedIfComplete() {
        if (state.value.arePermissionsGranted) {
            finishOnboarding()
        }
    }

    /**
     * This can also be called directly to skip the remaining pages. The displayed flag is set
     * before navigation starts.
     */
    fun finishOnboarding() {
        onboardingPreferences.setOnboardingDisplayed()
        navigator.navigate(NavigationEvent(ToHomeDirections.actionToHome()))
    }

    /**
     * A denial is stored as false and still advances the page, and it cannot finish onboarding by
     * itself.
     */
    fun setLocationPermissionGranted(isGranted: Boolean) {
        mutableState.value = state.value.copy(locationPermissionGranted = isGranted)
        // This reads the state written on the line above, so nextPage already sees the recorded
        // permission.
        mutableState.value = state.value.nextPage()
        proceedIfComplete()
    }

    fun setNotificationPermissionGranted(isGranted: Boolean) {
        mutableState.value = state.value.copy(notificationsPermissionGranted = isGranted)
        mutableState.value = state.value.nextPage()
        proceedIfComplete()
    }

    /**
     * There is no range check here, so goToPage alone decides what an out-of-range index does.
     */
    fun setSelectedPage(index: Int) {
        mutableState.value = state.value.goToPage(index)
    }
}
