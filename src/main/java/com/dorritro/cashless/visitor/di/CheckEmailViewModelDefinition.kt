/*
 * Wires a CheckEmailViewModel for Koin by resolving saved state, the account fetcher and the
 * navigator from the scope, in constructor order.
 */
package com.dorritro.cashless.visitor.di

import androidx.lifecycle.SavedStateHandle
import com.dorritro.cashless.visitor.account.data.AccountFetcher
import com.dorritro.cashless.visitor.account.ui.step2.CheckEmailViewModel
import navigation.Navigator
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder

/**
 * Parameters passed at request time are not read here.
 */
internal val checkEmailViewModelDefinition: Definition<CheckEmailViewModel> = { _: ParametersHolder ->
    CheckEmailViewModel(
        get<SavedStateHandle>(),
        get<AccountFetcher>(),
        get<Navigator>(),
    )
}
