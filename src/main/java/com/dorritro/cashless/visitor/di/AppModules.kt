package com.dorritro.cashless.visitor.di

import android.content.Context
import android.content.SharedPreferences
import app.auth.AuthTokenProvider
import app.common.EmailValidator
import app.common.SdkPreferences
import app.autofill.AddressAutofillClient
import app.onboarding.OnboardingPreferences
import app.onboarding.SplashScreenMapper
import app.storage.UserPersonalDataLocalStorage
import com.dorritro.cashless.visitor.config.FirebaseRemoteConfigHelper
import com.dorritro.cashless.visitor.onboarding.data.OnboardingFetcher
import com.dorritro.cashless.visitor.onboarding.ui.OnboardingViewModel
import com.dorritro.cashless.visitor.user.data.UserPersonalDataFetcher
import com.mapbox.search.autofill.AddressAutofill
import mappers.UserPersonalDataMapper
import navigation.Navigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val utilModule = module {
    single<SharedPreferences> {
        // Requires a Context definition in the graph, or resolving this fails.
        SdkPreferences.getPreferences(get<Context>())
    }

    single<EmailValidator> {
        EmailValidator()
    }

    single<FirebaseRemoteConfigHelper> {
        FirebaseRemoteConfigHelper()
    }
}

val authModule = module {
    singleOf(::AuthTokenProvider)
    singleOf(::UserPersonalDataLocalStorage)
}

/**
 * AccountFetcher is single, so every view model below shares one instance, while each view model
 * is created per owner.
 */
private val accountModule = module {
    single(definition = accountFetcherDefinition)
    viewModel(definition = emailInputViewModelDefinition)
    viewModel(definition = checkEmailViewModelDefinition)
    viewModel(definition = accountDeeplinkViewModelDefinition)
    viewModel(definition = createAccountViewModelDefinition)
    viewModel(definition = addressViewModelDefinition)

    // Factory, not single: every injection builds a new AddressAutofill with this access token.
    factory {
        AddressAutofill.create(
            "YOUR_MAPBOX_ACCESS_TOKEN",
        )
    }
    singleOf(::AddressAutofillClient)
}

val onboardingModule: Module = module {
    viewModel { OnboardingViewModel(get<OnboardingFetcher>(), get<OnboardingPreferences>(), get<Navigator>()) }
    // Created on first request and reused after that, so it does not matter that it is declared
    // after the view model that needs it.
    single { OnboardingFetcher(get<Context>(), get<SplashScreenMapper>()) }
}

val userModule = module {
    singleOf(::UserPersonalDataFetcher)
    singleOf(::UserPersonalDataMapper)
}

/**
 * Koin resolves definitions when they are requested, not when they are loaded, so any module here
 * may use types declared by another.
 */
private val modules = listOf(
    utilModule,
    authModule,
    mainModule,
    splashModule,
    accountModule,
    onboardingModule,
    userModule,
)

/**
 * Returns the same list on every call.
 */
fun getModules() = modules
