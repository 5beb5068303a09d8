/*
 * Builds a DeleteAccountViewModel for Koin from the user personal data fetcher, a LogOutUseCase
 * and the navigator, each resolved from the current scope.
 */
package com.dorritro.cashless.visitor.di

import com.dorritro.cashless.visitor.account.data.LogOutUseCase
import com.dorritro.cashless.visitor.account.ui.delete.DeleteAccountViewModel
import com.dorritro.cashless.visitor.user.data.UserPersonalDataFetcher
import navigation.Navigator
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder

/**
 * Each dependency must be registered with Koin, or resolution fails when this view model is
 * requested.
 */
internal val deleteAccountViewModelDefinition: Definition<DeleteAccountViewModel> = { _: ParametersHolder ->
    DeleteAccountViewModel(
        get<UserPersonalDataFetcher>(),
        get<LogOutUseCase>(),
        get<Navigator>(),
    )
}
