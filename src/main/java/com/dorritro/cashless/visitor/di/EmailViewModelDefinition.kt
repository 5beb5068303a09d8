/*
 * Provides Koin with an EmailViewModel whose only dependency is the Navigator resolved from the
 * current scope.
 */
package com.dorritro.cashless.visitor.di

import email.EmailViewModel
import navigation.Navigator
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder

internal val emailViewModelDefinition: Definition<EmailViewModel> = { _: ParametersHolder ->
    EmailViewModel(
        get<Navigator>(),
    )
}
