package com.dorritro.cashless.visitor.di

import org.koin.dsl.module

private val utilModule = module {
    addServices()
    addCommon()
}

private val authModule = module {
    addAuth()
}

private val mainModule = module {
    addMain()
}

private val splashModule = module {
    addSplash()
}

private val onboardingModule = module {
    addOnboarding()
}

private val homeModule = module {
    addHome()
}

private val settingsModule = module {
    addSettings()
}

private val favoritesModule = module {
    addFavorites()
}

private val userModule = module {
    addUser()
}

private val locationModule = module {
    addLocation()
}

private val cardModule = module {
    addCards()
}

private val paymentModule = module {
    addPayment()
}
