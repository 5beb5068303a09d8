package com.dorritro.cashless.visitor.di

import android.content.Context
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import storage.DataStore
import user.UserStore

/**
 * singleOf creates each class once, filling constructor parameters from other definitions, so each
 * parameter type must be registered.
 */
val userModule = module {
    singleOf(::DataStore)
    singleOf(::UserStore)
}
