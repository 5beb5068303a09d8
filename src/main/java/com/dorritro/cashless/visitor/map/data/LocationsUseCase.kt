/*
 * Holds a snapshot of locations and exposes one flow that re-filters it whenever favorites, the
 * selected category or the search query change. updateLocations must be called before collecting,
 * because the combine lambda reads the lateinit list. setQuery and setCategory push into state
 * flows that feed that same combine.
 */
package com.dorritro.cashless.visitor.map.data

import kotlinx.coroutines.Dispatchers
import model.FavoriteItem
import com.dorritro.cashless.visitor.favorites.data.FavoritesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import venuemap.CategoryFilter

/**
 * Contains logic to filter domain model locations, based on active favorites, selected category
 * and user's input query.
 */
internal class LocationsUseCase(
    favoritesUseCase: FavoritesUseCase,
) {

    private lateinit var locations: List<LocationDomain>
    private val categoryState = MutableStateFlow<CategoryFilter>(CategoryFilter.AllFilter())
    private val queryState = MutableStateFlow("")

    /**
     * Runs on Dispatchers.Default; each emission marks favorites first, then keeps the locations
     * that pass both the category and the query checks.
     */
    private val filteredLocations = combine(
        favoritesUseCase.favorites,
        categoryState,
        queryState
    ) { favs, category, query ->
        locations
            .map { markFavorite(it, favs) }
            .filter { checkCategory(it, category) && containsQuery(it, query) }
    }.flowOn(Dispatchers.Default)

    private fun checkCategory(
        location: LocationDomain,
        category: CategoryFilter
    ): Boolean = when (category) {
        is CategoryFilter.AllFilter -> true
        is CategoryFilter.KindFilter -> location.kind?.id == category.kind.id
    }

    private fun containsQuery(location: LocationDomain, query: String): Boolean {
        // Case-insensitive substring match on id only, so an empty query matches every location.
        return location.id.lowercase().contains(query.lowercase())
    }

    private fun markFavorite(location: LocationDomain, favs: Set<FavoriteItem>): LocationDomain {
        val isFavorite = favs.contains(FavoriteItem(location.id, location.sellerId))

        return if (isFavorite) location.copy(isFavorite = true) else location
    }

    /**
     * Returns the same shared flow on every call; the new list is read only when the lambda next
     * runs, on collection start or a source emission.
     */
    fun updateLocations(locations: List<LocationDomain>): Flow<List<LocationDomain>> {
        this.locations = locations

        return filteredLocations
    }

    fun setQuery(query: String) {
        queryState.value = query
    }

    fun setCategory(category: CategoryFilter) {
        categoryState.value = category
    }
}
