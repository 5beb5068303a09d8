package com.dorritro.cashless.visitor.di

import favorites.FavoritesMapper
import app.storage2.PrimaryCardStorage
import app.transactions.ui.TransactionMapper
import com.dorritro.cashless.visitor.card.withdrawal.WithdrawalViewModel
import com.dorritro.cashless.visitor.favorites.data.FavoritesFetcher
import com.dorritro.cashless.visitor.favorites.data.FavoritesUseCase
import com.dorritro.cashless.visitor.favorites.ui.FavoritesViewModel
import com.dorritro.cashless.visitor.home.ui.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cardModule = module {
    // Each card screen destructures its first parameter as UidBalanceParams, so callers must pass
    // one through parametersOf or resolution fails.
    viewModel { (params: UidBalanceParams) ->
        createViewCardViewModel(
            this,
            params
        )
    }
    viewModel { (params: UidBalanceParams) ->
        createQRScanViewModel(
            this,
            params
        )
    }
    viewModel { (params: UidBalanceParams) ->
        createCardOptionsViewModel(
            this,
            params
        )
    }
    viewModel { (params: UidBalanceParams) ->
        createRenameCardViewModel(
            this,
            params
        )
    }
    viewModel { (params: UidBalanceParams) ->
        createTransferViewModel(
            this,
            params
        )
    }
    viewModel { (params: UidBalanceParams) ->
        createDonateViewModel(
            this,
            params
        )
    }
    // The card is looked up by type in the parameters; a missing one fails the definition.
    viewModel { parameters ->
        WithdrawalViewModel(
            parameters.get(), get(),
            get()
        )
    }
    // As singles, one mapper and one storage are shared by every card view model for the
    // container's lifetime.
    single { TransactionMapper(get()) }
    single { PrimaryCardStorage(get()) }
}

val favoritesModule = module {
    single { FavoritesMapper() }
    single { FavoritesFetcher(get(), get()) }
    // Definitions resolve lazily at get(), so FavoritesUseCase being declared below still
    // satisfies this constructor.
    viewModel { FavoritesViewModel(get(), get(), get(), get()) }
    single { FavoritesUseCase(get(), get()) }
}

val homeModule = module {
    viewModel {
        // All eight arguments are resolved by type, so each type must be defined in a loaded
        // module.
        HomeViewModel(get(), get(), get(), get(), get(), get(), get(), get())
    }
}
