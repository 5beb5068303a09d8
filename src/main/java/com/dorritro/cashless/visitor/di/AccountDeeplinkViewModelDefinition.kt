/*
 * Builds an AccountDeeplinkViewModel for Koin by resolving its saved state, account fetcher and
 * navigator from the current scope.
 */
package com.dorritro.cashless.visitor.di

import androidx.lifecycle.SavedStateHandle
import com.dorritro.cashless.visitor.account.data.AccountFetcher
import com.dorritro.cashless.visitor.account.ui.deeplink.AccountDeeplinkViewModel
import navigation.Navigator
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder

/**
 * Parameters passed at request time are ignored, and the arguments follow the constructor's order.
 */
internal val accountDeeplinkViewModelDefinition: Definition<AccountDeeplinkViewModel> = { _: ParametersHolder ->
    AccountDeeplinkViewModel(
        get<SavedStateHandle>(),
        get<AccountFetcher>(),
        get<Navigator>(),
    )
}
