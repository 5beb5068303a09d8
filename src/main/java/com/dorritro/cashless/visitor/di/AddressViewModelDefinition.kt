package com.dorritro.cashless.visitor.di

import app.autofill.AddressAutofillClient
import app.storage.UserPersonalDataLocalStorage
import com.dorritro.cashless.visitor.account.ui.step4.AddressViewModel
import com.dorritro.cashless.visitor.user.data.UserPersonalDataDomain
import com.dorritro.cashless.visitor.user.data.UserPersonalDataFetcher
import navigation.Navigator
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder

// The personal data is handed over as a parameter when the view model is requested.
internal val addressViewModelDefinition: Definition<AddressViewModel> = { parameters: ParametersHolder ->
    AddressViewModel(
        parameters.getOrNull<UserPersonalDataDomain>(),
        get<AddressAutofillClient>(),
        get<UserPersonalDataFetcher>(),
        get<UserPersonalDataLocalStorage>(),
        get<Navigator>(),
    )
}
