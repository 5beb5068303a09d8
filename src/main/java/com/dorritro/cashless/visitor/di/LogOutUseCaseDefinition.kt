/*
 * Builds a LogOutUseCase for Koin from the Context, SharedPreferences and TokenizedCardStorage
 * resolved in the current scope.
 */
package com.dorritro.cashless.visitor.di

import android.content.Context
import android.content.SharedPreferences
import com.dorritro.cashless.visitor.account.data.LogOutUseCase
import com.dorritro.cashless.visitor.payment.data.TokenizedCardStorage
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder

/**
 * Parameters passed at request time are ignored, so all three arguments come from the scope.
 */
internal val logOutUseCaseDefinition: Definition<LogOutUseCase> = { _: ParametersHolder ->
    LogOutUseCase(
        get<Context>(),
        get<SharedPreferences>(),
        get<TokenizedCardStorage>(),
    )
}
