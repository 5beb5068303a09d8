/*
 * Declares the Koin definitions for the init screen's view model and for single shared Navigator
 * and AppConfig instances.
 */
package com.dorritro.cashless.visitor.di

import com.dorritro.cashless.visitor.config.FirebaseRemoteConfigHelper
import com.dorritro.cashless.visitor.splash.ui.AppInitViewModel
import navigation.Navigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.splash.AppInitFragmentArgs
import app.config.AppConfig

/**
 * Apart from the passed arguments, AppInitViewModel's constructor values are resolved by type, so
 * each needs a definition in a loaded module.
 */
internal val mainModule: Module = module {

    // The init screen passes its arguments as a definition parameter.
    viewModel { parameters ->
        AppInitViewModel(parameters.get<AppInitFragmentArgs>(), get(), get(), get(), get<FirebaseRemoteConfigHelper>(), get())
    }

    // Created once on first request and then reused.
    singleOf(::Navigator)

    // Same for AppConfig: one instance built with its constructor values resolved from the graph.
    singleOf(::AppConfig)
}
