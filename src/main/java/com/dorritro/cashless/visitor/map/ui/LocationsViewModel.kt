/*
 * Holds the state of the venue map screen, covering the loaded venue map, the filtered locations,
 * the selection, search, categories and transient UI flags. Three coroutines start concurrently at
 * construction: one builds categories from remote config, one initializes favorites and one
 * fetches the venue map. Only a successful fetch starts observing the use case's location stream,
 * so locations stay empty until then. Search and category changes go to the use case, whose stream
 * emissions replace the location list and re-resolve the selection by id.
 */
package com.dorritro.cashless.visitor.map.ui

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.dorritro.app.sdk.base.BaseViewModel
import com.dorritro.cashless.visitor.config.RemoteConfig
import com.dorritro.cashless.visitor.favorites.data.FavoritesUseCase
import com.dorritro.cashless.visitor.map.data.LocationDomain
import com.dorritro.cashless.visitor.map.data.LocationFetcher
import com.dorritro.cashless.visitor.map.data.LocationsUseCase
import com.dorritro.cashless.visitor.map.data.VenueMapDomain
import com.dorritro.cashless.visitor.map.ui.details.LocationDetailsArgs
import app.ui.tagName
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import map.ui.locations.LocationDetailsNavigation
import map.ui.locations.LocationsViewState
import navigation.NavigationEvent
import navigation.Navigator
import venuemap.CategoryFilter

internal class LocationsViewModel(
    private val locationsFetcher: LocationFetcher,
    private val locationsUseCase: LocationsUseCase,
    private val favoritesUseCase: FavoritesUseCase,
    private val navigator: Navigator,
) : BaseViewModel<LocationsViewState>(LocationsViewState()) {

    init {
        viewModelScope.launch {
            // Categories depend on the global config, so it must be loaded before buildCategories
            // runs.
            if (!RemoteConfig.isConfigLoaded()) RemoteConfig.loadConfig()

            setState {
                copy(categories = buildCategories())
            }
        }
        viewModelScope.launch {
            favoritesUseCase.init()
        }

        viewModelScope.launch {
            locationsFetcher
                .getVenueMap()
                .onSuccess { venueMap: VenueMapDomain ->
                    observeLocations(venueMap.locations)

                    // Camera is positioned once, then the flag is reset; yield lets the screen
                    // render the flag before that.
                    setState {
                        copy(venueMap = venueMap, shouldSetCamera = true, isLoading = false)
                    }
                    yield()
                    setState {
                        copy(shouldSetCamera = false)
                    }
                }.onFailure {
                    // A failed fetch only ends loading, and locations stay unobserved.
                    Log.e(tagName(), it.message, it)
                    setState { copy(isLoading = false) }
                }
        }
    }

    private fun observeLocations(locations: List<LocationDomain>) {
        viewModelScope.launch {
            // collectLatest drops a stale emission still being handled when a newer one arrives.
            locationsUseCase.updateLocations(locations).collectLatest { domains ->
                val selectedId = state.value.selectedLocation?.id
                // The selection is looked up again by id in each new list, so a location filtered
                // out of the list clears the selection.
                val selected = domains.find { it.id == selectedId }

                setState {
                    copy(locations = domains, selectedLocation = selected)
                }
            }
        }
    }

    fun selectCategory(category: CategoryFilter) {
        locationsUseCase.setCategory(category)
        setState { toggleCategory(category) }
    }

    fun onFavoriteStateChanged(isFav: Boolean, domain: LocationDomain? = null) {
        viewModelScope.launch {
            // Without an explicit domain there must be a selected location, or the non-null
            // assertion throws.
            val current = domain ?: state.value.selectedLocation!!
            if (isFav) {
                favoritesUseCase.save(current)
            } else {
                favoritesUseCase.remove(current)
            }
        }
    }

    fun setKeyboardVisible(isVisible: Boolean) {
        setState {
            copy(
                searchHasFocus = isVisible,
                expandBottomSheet = isVisible && !searchHasFocus
            )
        }
    }

    fun selectLocation(id: String?) {
        // An id that matches no current location sets the selection to null.
        val location = state.value.locations.find { it.id == id }

        setState {
            copy(selectedLocation = location)
        }
    }

    fun clearSelection() {
        setState {
            copy(selectedLocation = null)
        }
    }

    fun openLocationDetails(domain: LocationDomain? = null) {
        // Same precondition as onFavoriteStateChanged: without a domain, a selection must exist.
        val current = domain ?: state.value.selectedLocation!!
        navigator.navigate(
            NavigationEvent(
                LocationDetailsNavigation.toLocationDetails(
                    LocationDetailsArgs(
                        locationId = current.id,
                        sellerId = current.sellerId,
                        isFavorite = current.isFavorite
                    )
                )
            )
        )
    }

    fun onSearchChanged(input: String) {
        locationsUseCase.setQuery(input)
        setState { copy(searchInput = input) }
        // Non-blank searches reset the filter to all categories, and blank input leaves the
        // category unchanged.
        if (input.isNotBlank())
            selectCategory(CategoryFilter.AllFilter())
    }

    fun showUserLocationOutsideVenue() {
        // Checked before launching, so calls while the flag is shown do not start another 5000 ms
        // timer.
        if (state.value.userLocationOutsideVenue) return

        viewModelScope.launch {
            setState { copy(userLocationOutsideVenue = true) }
            delay(5000)
            setState { copy(userLocationOutsideVenue = false) }
        }
    }

    companion object {

        private fun buildCategories(): List<CategoryFilter> {
            // The all filter is always first, followed by one kind filter per configured kind, so
            // three kinds yield four entries.
            return listOf(CategoryFilter.AllFilter()) +
                    RemoteConfig.getGlobalConfig().locationKinds.map {
                        CategoryFilter.KindFilter(it)
                    }
        }
    }
}
