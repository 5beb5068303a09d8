package com.dorritro.cashless.visitor.di

import com.dorritro.cashless.visitor.splash.data.SplashFetcher
import com.dorritro.cashless.visitor.splash.ui.SplashViewModel
import app.onboarding.OnboardingPreferences
import app.onboarding.SplashScreenMapper
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Koin module providing splash screen components.
 *
 * Provides the splash ViewModel as a factory and singletons for:
 * - Onboarding preferences
 * - Splash screen data fetching and mapping
 */
val splashModule = module {
    // ViewModel for splash screen - new instance per request
    viewModelOf(::SplashViewModel)

    // Splash and onboarding data - singletons
    singleOf(::OnboardingPreferences)
    // Created on first request and then reused for the container's lifetime; constructor
    // parameters are resolved by type from the loaded modules.
    singleOf(::SplashFetcher)
    singleOf(::SplashScreenMapper)
}
