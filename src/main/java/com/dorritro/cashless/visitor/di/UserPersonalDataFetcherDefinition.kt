package com.dorritro.cashless.visitor.di

import android.content.Context
import com.dorritro.cashless.visitor.user.data.UserPersonalDataFetcher
import org.koin.core.definition.Definition
import mappers.UserPersonalDataMapper

/**
 * Koin definition for UserPersonalDataFetcher.
 *
 * Creates a UserPersonalDataFetcher with the Context and UserPersonalDataMapper.
 */
internal val UserPersonalDataFetcherDefinition: Definition<UserPersonalDataFetcher> = {
    val context = get<Context>()
    val userPersonalDataMapper = get<UserPersonalDataMapper>()
    UserPersonalDataFetcher(
        context,
        userPersonalDataMapper,
    )
}
