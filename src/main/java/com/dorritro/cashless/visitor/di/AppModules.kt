package com.dorritro.cashless.visitor.di

import android.content.Context
import android.content.SharedPreferences
import app.auth.AuthTokenProvider
import app.common.EmailValidator
import app.common.SdkPreferences
import app.storage.UserPersonalDataLocalStorage
import com.dorritro.cashless.visitor.config.FirebaseRemoteConfigHelper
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
 * Koin resolves definitions when they are requested, not when they are loaded, so any module here
 * may use types declared by another.
 */
private val modules = listOf(
    utilModule,
    authModule,
    mainModule,
    splashModule,
)

/**
 * Returns the same list on every call.
 */
fun getModules() = modules
