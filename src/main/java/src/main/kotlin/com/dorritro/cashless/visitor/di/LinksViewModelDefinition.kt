package com.dorritro.cashless.visitor.di

import f9.LinksViewModel
import navigation.Navigator
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder

/**
 * Depends on Navigator alone; passed parameters are ignored.
 */
internal val linksViewModelDefinition: Definition<LinksViewModel> = definition@{ _: ParametersHolder ->
    LinksViewModel(
        get<Navigator>(),
    )
}
