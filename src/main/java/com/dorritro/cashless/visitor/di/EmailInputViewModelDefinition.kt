/*
 * Creates an EmailInputViewModel for Koin by resolving saved state, the account fetcher, an
 * EmailValidator and the navigator from the current scope.
 */
package com.dorritro.cashless.visitor.di

import androidx.lifecycle.SavedStateHandle
import com.dorritro.cashless.visitor.account.data.AccountFetcher
import com.dorritro.cashless.visitor.account.ui.step1.EmailInputViewModel
import app.common.EmailValidator
import navigation.Navigator
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder

/**
 * The ParametersHolder is ignored, so every argument comes from the scope.
 */
internal val emailInputViewModelDefinition: Definition<EmailInputViewModel> = { _: ParametersHolder ->
    EmailInputViewModel(
        get<SavedStateHandle>(),
        get<AccountFetcher>(),
        get<EmailValidator>(),
        get<Navigator>(),
    )
}
