/*
 * Picks the first destination after launch by running checks in a fixed order inside one coroutine
 * on viewModelScope. The order is: force update, deep-link account arguments, missing auth token,
 * incomplete personal data, onboarding not yet shown, and finally home. Each branch returns right
 * after acting, so one call to init yields one outcome. Force update changes only the state, which
 * AppInitFragment renders as a dialog, and it navigates nowhere.
 */
package com.dorritro.cashless.visitor.splash.ui

import androidx.lifecycle.viewModelScope
import app.auth.AuthTokenProvider
import app.onboarding.OnboardingPreferences
import app.splash.AppInitFragmentArgs
import app.splash.AppInitViewState
import app.splash.SplashNavDirections
import app.storage.UserPersonalDataLocalStorage
import com.dorritro.app.sdk.base.BaseViewModel
import com.dorritro.cashless.visitor.config.FirebaseRemoteConfigHelper
import com.dorritro.cashless.visitor.config.RemoteConfig
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import navigation.Navigator

class AppInitViewModel(
    private val args: AppInitFragmentArgs,
    private val onboardingPreferences: OnboardingPreferences,
    private val userPersonalDataLocalStorage: UserPersonalDataLocalStorage,
    private val oAuthTokenProvider: AuthTokenProvider,
    private val firebaseRemoteConfigHelper: FirebaseRemoteConfigHelper,
    private val navigator: Navigator,
) : BaseViewModel<AppInitViewState>(AppInitViewState()) {

    fun init() {
        viewModelScope.launch {

            // Checked first so that none of the navigations below can run while an update is
            // required.
            if (firebaseRemoteConfigHelper.isForceUpdateEnabled()) {
                setState { copy(forceUpdateEnabled = true) }
                return@launch
            }

            // Both values must be present; with only code set, for example, this is skipped and
            // the token check decides. A deep link is taken even when no token is stored.
            if (args.code != null && args.email != null) {
                navigator.navigate(
                    NavigationEvent(
                        SplashNavDirections.toAccountDeepLink(
                            args.code,
                            args.email
                        )
                    )
                )
                return@launch
            }

            if (oAuthTokenProvider.getToken() == null) {
                navigator.navigate(NavigationEvent(SplashNavDirections.toSplash()))
                return@launch
            }

            // Reached only with a token present, so incomplete personal data sends a signed-in
            // user to account creation before onboarding.
            if (!userPersonalDataLocalStorage.isPersonalDataComplete()) {
                navigator.navigate(NavigationEvent(SplashNavDirections.toCreateAccount()))
                return@launch
            }
            if (!onboardingPreferences.isOnboardingDisplayed) {
                navigator.navigate(NavigationEvent(SplashNavDirections.toOnboarding()))
                return@launch
            }

            // Remote config is loaded only on the path to home; the earlier destinations leave it
            // to be loaded elsewhere.
            RemoteConfig.loadConfig()
            navigator.navigate(NavigationEvent(SplashNavDirections.toHome()))
        }
    }

}
