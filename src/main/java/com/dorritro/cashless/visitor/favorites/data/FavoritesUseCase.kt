/*
 * Keeps an in-memory set of favorites, exposed as a read-only StateFlow, and keeps it in step with
 * the server through FavoritesFetcher. Call init first to fill the set. save and remove turn a
 * LocationDomain into a FavoriteItem, change the set at once, then call the server and undo the
 * change if the request fails.
 */
package com.dorritro.cashless.visitor.favorites.data

import mapper.FavoritesMapper
import android.util.Log
import app.ui.tagName
import model.FavoriteItem
import com.dorritro.cashless.visitor.map.data.LocationDomain
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class FavoritesUseCase(
    private val fetcher: FavoritesFetcher,
    private val mapper: FavoritesMapper,
) {
    /**
     * Stays empty until init succeeds; a failed load leaves it unchanged and is logged.
     */
    private val favoritesState = MutableStateFlow<Set<FavoriteItem>>(emptySet())
    private val favoritesFlow = favoritesState.asStateFlow()

    val favorites: StateFlow<Set<FavoriteItem>> get() = favoritesFlow

    suspend fun init() {
        // A successful load replaces the whole set, and duplicate items in the list collapse into
        // one.
        fetcher.getFavorites()
            .onSuccess { result -> favoritesState.update { result.toSet() } }
            .onFailure { error -> Log.e(tagName(), error.message, error) }
    }

    suspend fun remove(domain: LocationDomain) {
        val favorite = mapper.toFavoriteItem(domain)
        // The check relies on FavoriteItem equality, so the mapped item must equal the loaded one.
        // An item that isn't already in the set causes no request.
        if (favorite !in favoritesState.value) return
        // Optimistically removes the favorite; it is restored if the request fails
        favoritesState.update { favorites -> favorites.toMutableSet().apply { remove(favorite) } }
        fetcher.removeFavorite(favorite).onFailure {
            // The item is put back without logging the error.
            favoritesState.update { favorites -> favorites.toMutableSet().apply { add(favorite) } }
        }
    }

    suspend fun save(domain: LocationDomain) {
        val favorite = mapper.toFavoriteItem(domain)
        // A favorite that is already saved sends no request.
        if (favorite in favoritesState.value) return
        // Optimistically saves the favorite; it is removed again if the request fails
        favoritesState.update { favorites -> favorites.toMutableSet().apply { add(favorite) } }
        fetcher.saveFavorite(favorite).onFailure { error ->
            Log.e(tagName(), error.message, error)
            favoritesState.update { favorites -> favorites.toMutableSet().apply { remove(favorite) } }
        }
    }
}
