/*
 * Holds the favourites screen state. On creation it starts two coroutines: one initialises the
 * favourites store, and the other fetches locations, hands them to the locations use case and
 * keeps only the entries marked favourite. Loading ends either with that filtered list or with an
 * error message, which clearError later resets. Toggling a favourite only saves or removes it, and
 * the other methods send navigation events through the navigator.
 */
package com.dorritro.cashless.visitor.favorites.ui

import androidx.lifecycle.viewModelScope
import app.ui.errorMessage
import app.locations.FavouritesViewState
import app.locations.LocationNavigation
import navigation.NavigationEvent
import navigation.Navigator
import com.dorritro.app.sdk.base.BaseViewModel
import com.dorritro.cashless.visitor.favorites.data.FavoritesUseCase
import com.dorritro.cashless.visitor.map.data.LocationDomain
import com.dorritro.cashless.visitor.map.data.LocationFetcher
import com.dorritro.cashless.visitor.map.data.LocationsUseCase
import com.dorritro.cashless.visitor.map.ui.details.LocationDetailsArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class FavoritesViewModel(
    private val locationsUseCase: LocationsUseCase,
    private val favouritesUseCase: FavoritesUseCase,
    private val locationsFetcher: LocationFetcher,
    private val navigator: Navigator,
) : BaseViewModel<FavouritesViewState>(FavouritesViewState()) {

    /**
     * Both coroutines run independently in viewModelScope, so they are cancelled when the view
     * model is cleared.
     */
    init {
        viewModelScope.launch {
            favouritesUseCase.init()
        }
        viewModelScope.launch {
            // isLoading is cleared on both the success and failure branches, so loading ends after
            // the first filtered emission or after a failed fetch.
            locationsFetcher.getLocations()
                .onSuccess { items ->
                    locationsUseCase.updateLocations(items)
                        .map { allLocations -> allLocations.filter { it.isFavorite } }
                        .collectLatest { favourites ->
                            setState {
                                // collectLatest keeps this coroutine running and re-filters
                                // favourites on every later emission of the locations flow.
                                copy(favouriteLocations = favourites, isLoading = false)
                            }
                        }
                }
                .onFailure { error ->
                    setState {
                        // Falls back to a fixed message when errorMessage() yields null.
                        copy(
                            errorMessage = error.errorMessage() ?: "Something went wrong",
                            isLoading = false
                        )
                    }
                }
        }
    }

    fun clearError() {
        setState { copy(errorMessage = null) }
    }

    fun openMap() {
        navigator.navigate(NavigationEvent(LocationNavigation.toLocationsFragment()))
    }

    /**
     * Only persists the change and never calls setState, so the shown list changes only if the
     * locations flow emits again.
     */
    fun onFavoriteStateChanged(isFavorite: Boolean, location: LocationDomain) {
        viewModelScope.launch {
            if (isFavorite) {
                favouritesUseCase.save(location)
            } else {
                favouritesUseCase.remove(location)
            }
        }
    }

    /**
     * Passes the location's current favourite flag so the details screen opens with the same
     * state.
     */
    fun openDetails(location: LocationDomain) {
        navigator.navigate(
            NavigationEvent(
                LocationNavigation.toLocationDetails(
                    LocationDetailsArgs(
                        locationId = location.id,
                        sellerId = location.sellerId,
                        isFavorite = location.isFavorite
                    )
                )
            )
        )
    }
}
