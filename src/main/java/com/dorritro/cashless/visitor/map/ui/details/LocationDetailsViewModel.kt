/*
 * Holds the state of a location details screen and changes it as results and user actions arrive.
 * On creation it loads favourites first, then fetches the location and the venue map in parallel
 * and writes each result, or an error message, into the state. Once the location arrives, a
 * long-running collector keeps the favourite flag in step with the favourites set. User actions
 * toggle a favourite, open the venue map, share a coordinates link through a chooser, or briefly
 * flag the user as outside the venue.
 */
package com.dorritro.cashless.visitor.map.ui.details

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.dorritro.app.sdk.base.BaseViewModel
import com.dorritro.cashless.visitor.favorites.data.FavoritesUseCase
import com.dorritro.cashless.visitor.map.data.LocationDomain
import com.dorritro.cashless.visitor.map.data.LocationFetcher
import app.ui.errorMessage
import model.FavoriteItem
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import locationdetails.LocationDetailsNavigation
import locationdetails.LocationDetailsState
import navigation.NavigationEvent
import navigation.Navigator
import navigation.OpenExternal

internal class LocationDetailsViewModel(
    private val args: LocationDetailsArgs,
    private val locationsFetcher: LocationFetcher,
    private val favouritesUseCase: FavoritesUseCase,
    private val navigator: Navigator,
) : BaseViewModel<LocationDetailsState>(
    initialState = LocationDetailsState(
        isFavorite = args.isFavorite,
    )
) {
    init {
        viewModelScope.launch {
            // The favourites are loaded here too, as the screen may open before any list did.
            favouritesUseCase.init()
            // Fetch location details and venue map
            val getLocationRequest = async {
                // Started with async, so the location and venue map requests run at the same time;
                // results are still handled in order, location first.
                locationsFetcher.getLocation(
                    locationId = args.locationId,
                    token = args.sellerId,
                )
            }
            val fetchVenueMapRequest = async {
                locationsFetcher.getVenueMap()
            }

            // Await the result to get the LocationDomain
            getLocationRequest.await()
                .onSuccess { location ->
                    setState { copy(location = location) }
                    // Runs only on success, so a failed location fetch leaves isFavorite at the
                    // value passed in args.
                    startObservingFavouriteStatus(location)
                }.onFailure { error ->
                    setState { copy(error = error.errorMessage() ?: "Something went wrong") }
                }

            // If both requests fail, this error message overwrites the one written for the
            // location.
            fetchVenueMapRequest.await()
                .onSuccess { venueMap ->
                    setState { copy(venueMap = venueMap) }
                }.onFailure { error ->
                    setState { copy(error = error.errorMessage() ?: "Something went wrong") }
                }
        }
    }

    private fun startObservingFavouriteStatus(location: LocationDomain) {
        // Launch a coroutine to observe favorites
        viewModelScope.launch {
            favouritesUseCase.favorites
                .collectLatest { favorites: Set<FavoriteItem> ->
                    setState {
                        // Membership is checked with a FavoriteItem built from the location's id
                        // and sellerId, and each new favourites set replaces the flag.
                        copy(isFavorite = favorites.contains(FavoriteItem(location.id, location.sellerId)))
                    }
                }
        }
    }

    fun clearError() {
        setState { copy(error = null) }
    }

    fun onFavoritesClick() {
        viewModelScope.launch {
            // Does nothing until the location has loaded.
            val location = state.value.location ?: return@launch
            val isCurrentlyFavorite = state.value.isFavorite

            // Only save or remove is called here; isFavorite changes only when the favourites
            // collector sees the new set.
            if (!isCurrentlyFavorite) {
                favouritesUseCase.save(location)
            } else {
                favouritesUseCase.remove(location)
            }
        }
    }

    fun openVenueMap() {
        val value = state.value
        // Both the location and the venue map must have loaded; the navigation itself passes the
        // original args, not the loaded data.
        if (value.location == null || value.venueMap == null) return

        navigator.navigate(
            NavigationEvent(
                LocationDetailsNavigation.toVenueMap(
                    args = args,
                )
            )
        )
    }

    fun shareLocation() {
        val location = state.value.location ?: return
        val uri = Uri.parse("https://maps.google.com/maps?q=${location.coordinates?.latitude},${location.coordinates?.longitude}")
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // The location id is used both as the subject and as the start of the shared text,
            // followed by the coordinates link.
            putExtra(Intent.EXTRA_SUBJECT, location.id)
            putExtra(Intent.EXTRA_TEXT, "${location.id} $uri")
        }

        val shareIntent = Intent.createChooser(sendIntent, "Share location using")
        navigator.navigate(OpenExternal(shareIntent))
    }

    fun showUserLocationOutsideVenue() {
        // Ignores calls while the flag is already set, so timers never overlap: a call at 0 s sets
        // it, a call at 2 s is ignored, and it clears at 5 s.
        if (state.value.isUserOutsideVenue) return
        viewModelScope.launch {
            setState { copy(isUserOutsideVenue = true) }
            delay(5000)
            setState { copy(isUserOutsideVenue = false) }
        }
    }
}
