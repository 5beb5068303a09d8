/*
 * Wires the app's dependency graph with Koin. Each top-level module registers services as
 * singletons, factories or view models, and getModules hands the combined list to the caller. No
 * definition runs when its module is declared; a lambda runs only when something resolves its
 * type. So a definition may rely on types registered later in the same module or in another module
 * of the list. Singletons such as fetchers, mappers and storages hold the shared state, and every
 * consumer gets the same instance, while view models are built per owner and receive screen
 * arguments as definition parameters.
 */
package com.dorritro.cashless.visitor.di

import android.content.Context
import android.content.SharedPreferences
import app.auth.AuthTokenProvider
import app.common.EmailValidator
import app.common.SdkPreferences
import app.autofill.AddressAutofillClient
import app.onboarding.OnboardingPreferences
import app.onboarding.SplashScreenMapper
import app.storage.UserPersonalDataLocalStorage
import app.storage.PrimaryCardStorage
import app.transactions.ui.TransactionMapper
import card.CardOptionsViewModel
import com.dorritro.cashless.visitor.card.donate.DonateViewModel
import com.dorritro.cashless.visitor.card.transfer.ui.TransferViewModel
import com.dorritro.cashless.visitor.card.withdrawal.WithdrawalViewModel
import com.dorritro.cashless.visitor.payment.withdrawal.WithdrawalFetcher
import mapper.WithdrawalMapper
import com.dorritro.cashless.visitor.card.options.RenameCardViewModel
import com.dorritro.cashless.visitor.card.ui.ViewCardViewModel
import com.dorritro.cashless.visitor.coupon.data.CouponProductsFetcher
import com.dorritro.cashless.visitor.home.data.card.UserCardFetcher
import com.dorritro.cashless.visitor.home.ui.HomeViewModel
import com.dorritro.cashless.visitor.settings.ui.SettingsViewModel
import com.dorritro.cashless.visitor.map.data.LocationFetcher
import com.dorritro.cashless.visitor.payment.data.TokenizedCardStorage
import com.dorritro.cashless.visitor.payment.data.PaymentFetcher
import com.dorritro.cashless.visitor.payment.topup.coupons.ui.TopUpCouponsDialogViewModel
import com.dorritro.cashless.visitor.payment.ui.ReviewPayViewModel
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.coupon.ui.CouponProductViewState
import app.topup.viewmodel.TopUpViewModel
import app.reviewpay.PaymentSuccessViewModel
import com.dorritro.cashless.visitor.payment.data.PaymentNavArgs
import com.dorritro.cashless.visitor.payment.ui.PaymentViewModel
import com.dorritro.cashless.visitor.scan.ui.QRScanViewModel
import user.card.mapping.UserCardMapper
import com.dorritro.cashless.visitor.favorites.data.FavoritesFetcher
import com.dorritro.cashless.visitor.favorites.data.FavoritesUseCase
import com.dorritro.cashless.visitor.favorites.ui.FavoritesViewModel
import com.dorritro.cashless.visitor.map.data.LocationsUseCase
import com.dorritro.cashless.visitor.map.ui.LocationsViewModel
import com.dorritro.cashless.visitor.map.ui.details.LocationDetailsArgs
import com.dorritro.cashless.visitor.map.ui.details.LocationDetailsViewModel
import mapper.FavoritesMapper
import venuemap.LocationMapper
import venuemap.ProductMapper
import venuemap.VenueMapMapper
import com.dorritro.cashless.visitor.config.FirebaseRemoteConfigHelper
import com.dorritro.cashless.visitor.onboarding.data.OnboardingFetcher
import com.dorritro.cashless.visitor.onboarding.ui.OnboardingViewModel
import com.dorritro.cashless.visitor.user.data.UserPersonalDataFetcher
import com.mapbox.search.autofill.AddressAutofill
import mappers.UserPersonalDataMapper
import navigation.Navigator
import storage.DataStore
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val utilModule = module {
    // Created on first request and then reused; resolving it needs a Context in the graph,
    // otherwise the first lookup fails.
    single<SharedPreferences> {
        SdkPreferences.getPreferences(get<Context>())
    }

    single<EmailValidator> {
        EmailValidator()
    }

    single<FirebaseRemoteConfigHelper> {
        FirebaseRemoteConfigHelper()
    }
}

val authModule = module {
    // singleOf builds through the constructor reference, resolving each constructor argument with
    // get() once, at first use.
    singleOf(::AuthTokenProvider)
    singleOf(::UserPersonalDataLocalStorage)
}

/**
 * AccountFetcher is single, so every view model below shares one instance, while each view model
 * is created per owner.
 */
private val accountModule = module {
    single(definition = accountFetcherDefinition)
    single(definition = logOutUseCaseDefinition)
    viewModel(definition = emailInputViewModelDefinition)
    viewModel(definition = checkEmailViewModelDefinition)
    viewModel(definition = accountDeeplinkViewModelDefinition)
    viewModel(definition = createAccountViewModelDefinition)
    viewModel(definition = addressViewModelDefinition)
    viewModel(definition = accountViewModelDefinition)
    viewModel(definition = emailViewModelDefinition)
    viewModel(definition = deleteAccountViewModelDefinition)

    // Registered as a factory, so every resolution calls AddressAutofill.create again; a single
    // that depends on it keeps the instance built when that single was first created.
    factory {
        AddressAutofill.create(
            "YOUR_MAPBOX_ACCESS_TOKEN",
        )
    }
    singleOf(::AddressAutofillClient)
}

val onboardingModule: Module = module {
    // Each OnboardingViewModel receives the one OnboardingFetcher below, because the fetcher is a
    // single and the view model is per owner.
    viewModel { OnboardingViewModel(get<OnboardingFetcher>(), get<OnboardingPreferences>(), get<Navigator>()) }
    single { OnboardingFetcher(get<Context>(), get<SplashScreenMapper>()) }
}

/**
 * Every definition here is a single, so the card and personal-data fetchers and stores are shared
 * by the home, card and payment view models that resolve them.
 */
val userModule = module {
    single(definition = UserCardFetcherDefinition)
    single(definition = UserCardMapperDefinition)
    single(definition = UserPersonalDataFetcherDefinition)
    singleOf(::UserPersonalDataMapper)
    singleOf(::DataStore)
    single(definition = UserStoreDefinition)
    single(definition = PreferencesStoreDefinition)
}

val homeModule = module {
    viewModel {
        // Each get() resolves by the type of the matching constructor parameter, so adding a
        // constructor parameter needs another get() here.
        HomeViewModel(get(), get(), get(), get(), get(), get(), get(), get())
    }
}

// Each card screen passes its card (the scanner: its mode and trackUuid) through parametersOf.
val cardModule = module {
    // With no explicit type, parameters.get() takes the type of the first constructor parameter
    // and finds the value of that type among the caller's parameters.
    viewModel { parameters -> ViewCardViewModel(parameters.get(), get(), get(), get()) }
    // Destructuring reads parameters by position, not by type, so parametersOf(1, true) gives mode
    // = 1 and trackUuid = true, and swapping the order fails the cast.
    viewModel { (mode: Int, trackUuid: Boolean) -> QRScanViewModel(mode, trackUuid, get(), get(), get()) }
    viewModel { parameters -> CardOptionsViewModel(parameters.get(), get(), get()) }
    viewModel { parameters -> RenameCardViewModel(parameters.get(), get()) }
    viewModel { parameters -> TransferViewModel(parameters.get(), get(), get(), get()) }
    viewModel { parameters -> DonateViewModel(parameters.get(), get(), get()) }
    // The card is looked up by type in the parameters; a missing one fails the definition.
    viewModel { parameters ->
        WithdrawalViewModel(
            parameters.get(), get(),
            get()
        )
    }
    // One TransactionMapper is shared by every consumer in the application.
    single { TransactionMapper(get()) }
    single { PrimaryCardStorage(get()) }
}

// Screen arguments come in as definition parameters; services are resolved from the scope.
val paymentModule = module {
    single { WithdrawalMapper() }
    // As a single, it keeps the Context it resolved for as long as the Koin application runs; the
    // same holds for the fetchers and storage below.
    single { WithdrawalFetcher(get<Context>(), get<WithdrawalMapper>()) }
    single { TokenizedCardStorage(get<Context>()) }
    single { CouponProductsFetcher(get<Context>()) }
    // UserCardFetcher comes from userModule; it is resolved only when PaymentFetcher is first
    // built, so the module order in the list does not matter for it.
    single { PaymentFetcher(get<Context>(), get<UserCardFetcher>()) }
    // Each argument is taken from the caller's parameters by its type, so the caller must pass one
    // UserCardDomain, one Int amount of credits and one String currency. A missing one fails when
    // the view model is created.
    viewModel { parameters ->
        ReviewPayViewModel(
            userCard = parameters.get<UserCardDomain>(),
            amount = parameters.get<Int>(),
            currency = parameters.get<String>(),
            paymentFetcher = get<PaymentFetcher>(),
            tokenizedCardStorage = get<TokenizedCardStorage>(),
            navigator = get<Navigator>()
        )
    }
    // Both arguments have different types, so the type lookup finds each one; the caller must pass
    // a UserCardDomain and a CouponProductViewState.
    viewModel { parameters ->
        TopUpViewModel(
            userCard = parameters.get<UserCardDomain>(),
            couponProductViewState = parameters.get<CouponProductViewState>(),
            navigator = get<Navigator>()
        )
    }
    // The navigation arguments come from the caller by type; the fetchers are the shared
    // singletons from this module and from userModule.
    viewModel { parameters ->
        PaymentViewModel(parameters.get<PaymentNavArgs>(), get<PaymentFetcher>(), get<UserCardFetcher>(), get<Navigator>())
    }
    viewModel { parameters ->
        PaymentSuccessViewModel(parameters.get<PaymentNavArgs>(), get<TokenizedCardStorage>(), get<Navigator>())
    }
    viewModel { parameters ->
        TopUpCouponsDialogViewModel(
            userCard = parameters.get<UserCardDomain>(),
            couponProductsFetcher = get<CouponProductsFetcher>(),
            navigator = get<Navigator>()
        )
    }
}

internal val locationModule: Module = module {
    // viewModelOf resolves every constructor argument from the graph, so this screen takes no
    // definition parameters.
    viewModelOf(::LocationsViewModel)

    // The details screen passes its arguments as a definition parameter.
    viewModel { parameters ->
        LocationDetailsViewModel(parameters.get<LocationDetailsArgs>(), get(), get(), get())
    }

    // As a factory, each LocationsViewModel or other consumer gets its own LocationsUseCase, while
    // the fetcher and mappers below are shared singletons.
    factoryOf(::LocationsUseCase)
    singleOf(::LocationFetcher)
    singleOf(::LocationMapper)
    singleOf(::VenueMapMapper)
    singleOf(::ProductMapper)
}

/**
 * Koin module providing the settings ViewModel.
 *
 * The ViewModel is registered as a factory.
 */
val settingsModule = module {
    // ViewModel for the settings screen - new instance per request
    viewModelOf(::SettingsViewModel)
}

val favoritesModule = module {
    single { FavoritesMapper() }
    single { FavoritesFetcher(get(), get()) }
    // Defined before FavoritesUseCase, which still works because the use case is resolved only
    // when the view model is created.
    viewModel { FavoritesViewModel(get(), get(), get(), get()) }
    single { FavoritesUseCase(get(), get()) }
}

/**
 * A module missing from this list is never loaded, and resolving any of its types fails at
 * runtime.
 */
private val modules = listOf(
    utilModule,
    authModule,
    mainModule,
    splashModule,
    accountModule,
    onboardingModule,
    userModule,
    homeModule,
    settingsModule,
    cardModule,
    paymentModule,
    locationModule,
    favoritesModule,
)

/**
 * Returns the same list instance each time and does not copy it.
 */
fun getModules() = modules
