package com.dorritro.cashless.visitor.di

import com.dorritro.cashless.visitor.favorites.data.FavoritesUseCase
import com.dorritro.cashless.visitor.map.data.LocationFetcher
import com.dorritro.cashless.visitor.map.data.LocationsUseCase
import com.dorritro.cashless.visitor.map.ui.LocationsViewModel
import com.dorritro.cashless.visitor.map.ui.details.LocationDetailsArgs
import com.dorritro.cashless.visitor.map.ui.details.LocationDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import venuemap.LocationMapper
import venuemap.ProductMapper
import venuemap.VenueMapMapper

internal val locationModule: Module = module {
    viewModelOf(::LocationsViewModel)

    // The details screen passes its arguments as a definition parameter.
    viewModel { parameters ->
        LocationDetailsViewModel(parameters.get<LocationDetailsArgs>(), get(), get(), get())
    }

    // A new use case is built on every injection, so consumers never share one.
    factoryOf(::LocationsUseCase)
}
