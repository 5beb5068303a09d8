/*
 * Creates an AccountViewModel for Koin from the user personal data fetcher and navigator resolved
 * in the current scope.
 */
package com.dorritro.cashless.visitor.di

import com.dorritro.cashless.visitor.account.ui.account.AccountViewModel
import com.dorritro.cashless.visitor.user.data.UserPersonalDataFetcher
import navigation.Navigator
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder

/**
 * Any parameters passed at request time are discarded.
 */
internal val accountViewModelDefinition: Definition<AccountViewModel> = { _: ParametersHolder ->
    AccountViewModel(
        get<UserPersonalDataFetcher>(),
        get<Navigator>(),
    )
}
