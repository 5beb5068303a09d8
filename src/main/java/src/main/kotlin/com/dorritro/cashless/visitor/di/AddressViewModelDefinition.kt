package com.dorritro.cashless.visitor.di

import com.dorritro.cashless.visitor.account.ui.step4.AddressViewModel
import com.dorritro.cashless.visitor.user.data.UserPersonalDataDomain
import com.dorritro.cashless.visitor.user.data.UserPersonalDataFetcher
import oa.Navigator
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import t7.AddressAutofill
import z8.Validator

// The personal data is handed over as a parameter when the view model is requested.
internal val addressViewModelDefinition: Definition<AddressViewModel> = definition@{ parameters: ParametersHolder ->
    AddressViewModel(
        parameters.get<UserPersonalDataDomain>(),
        get<AddressAutofill>(),
        get<UserPersonalDataFetcher>(),
        get<Validator>(),
        get<Navigator>(),
    )
}
