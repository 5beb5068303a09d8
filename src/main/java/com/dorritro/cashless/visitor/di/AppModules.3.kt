package com.dorritro.cashless.visitor.di

import android.content.Context
import user.card.mapping.UserCardMapper
import com.dorritro.cashless.visitor.home.data.card.UserCardFetcher
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import storage.DataStore
import user.UserStore

/**
 * singleOf creates each class once, filling constructor parameters from other definitions, so each
 * parameter type must be registered.
 */
val userModule = module {
    singleOf(::UserCardFetcher)
    singleOf(::UserCardMapper)
    singleOf(::DataStore)
    singleOf(::UserStore)
}
