/*
 * Holds favourites screen state: the locations, an optional error, and a loading flag that starts
 * true.
 */
package app.locations

import com.dorritro.cashless.visitor.map.data.LocationDomain

data class FavouritesViewState(
    val favouriteLocations: List<LocationDomain> = emptyList(),
    val errorMessage: String? = null,
    val isLoading: Boolean = true
) {
    val isFavouriteListEmpty
        get() = favouriteLocations.isEmpty()
}
