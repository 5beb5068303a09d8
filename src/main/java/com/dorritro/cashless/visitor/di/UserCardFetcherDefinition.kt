package com.dorritro.cashless.visitor.di

import android.content.Context
import com.dorritro.cashless.visitor.home.data.card.UserCardFetcher
import user.card.mapping.UserCardMapper
import org.koin.core.definition.Definition

/**
 * Koin definition for UserCardFetcher.
 *
 * Creates a UserCardFetcher with the Context and UserCardMapper.
 */
internal val UserCardFetcherDefinition: Definition<UserCardFetcher> = {
    val context = get<Context>()
    val userCardMapper = get<UserCardMapper>()
    UserCardFetcher(context, userCardMapper)
}
