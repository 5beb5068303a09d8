/*
 * Supplies Koin with an AccountFetcher whose only dependency is the Android Context resolved from
 * the current scope.
 */
package com.dorritro.cashless.visitor.di

import android.content.Context
import com.dorritro.cashless.visitor.account.data.AccountFetcher
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder

internal val accountFetcherDefinition: Definition<AccountFetcher> = { _: ParametersHolder ->
    AccountFetcher(
        get<Context>(),
    )
}
