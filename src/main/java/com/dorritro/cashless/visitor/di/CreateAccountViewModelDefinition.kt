/*
 * Builds a CreateAccountViewModel for Koin from the user personal data fetcher and navigator found
 * in the current scope.
 */
package com.dorritro.cashless.visitor.di

import com.dorritro.cashless.visitor.account.ui.step3.CreateAccountViewModel
import com.dorritro.cashless.visitor.user.data.UserPersonalDataFetcher
import navigation.Navigator
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder

/**
 * Parameters passed at request time go unused.
 */
internal val createAccountViewModelDefinition: Definition<CreateAccountViewModel> = { _: ParametersHolder ->
    CreateAccountViewModel(
        get<UserPersonalDataFetcher>(),
        get<Navigator>(),
    )
}
