package com.dorritro.cashless.visitor.di

import com.dorritro.cashless.visitor.settings.ui.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Koin module providing the settings ViewModel.
 *
 * The ViewModel is registered as a factory.
 */
val settingsModule = module {
    // ViewModel for the settings screen - new instance per request
    viewModelOf(::SettingsViewModel)
}
