/*
 * Wraps three favorites requests (load, delete and add) and runs each on the IO dispatcher. Every
 * call builds its service through Request.createCachedService and converts the response with
 * FavoritesMapper. Exceptions thrown while building or calling the service come back as a failed
 * Result instead of being thrown.
 */
package com.dorritro.cashless.visitor.favorites.data

import mapper.FavoritesMapper
import android.content.Context
import app.networking.createCachedService
import model.FavoriteItem
import com.dorritro.app.sdk.networking.Request
import api.FavoritesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FavoritesFetcher(
    private val context: Context,
    private val mapper: FavoritesMapper,
) {
    /**
     * Loads the whole list. The mapper step runs only when the request succeeded.
     */
    suspend fun getFavorites(): Result<List<FavoriteItem>> {
        return withContext(Dispatchers.IO) {
            runCatching {
                Request.createCachedService(context, false, FavoritesApi::class.java).getFavorites()
            }.map { mapper.toFavorites(it) }
        }
    }

    suspend fun removeFavorite(favorite: FavoriteItem): Result<FavoriteItem> {
        return withContext(Dispatchers.IO) {
            runCatching {
                // The server identifies the favorite by its location and seller ids only. The
                // response is mapped back to a FavoriteItem.
                Request.createCachedService(context, false, FavoritesApi::class.java).deleteFavorite(
                    locationId = favorite.locationId,
                    sellerId = favorite.sellerId
                )
            }.map { mapper.toFavorite(it) }
        }
    }

    suspend fun saveFavorite(favorite: FavoriteItem): Result<FavoriteItem> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val api = Request.createCachedService(context, false, FavoritesApi::class.java)
                // The conversion happens inside runCatching, so a mapper exception here also
                // becomes a failed Result.
                val newValue = mapper.toResponse(favorite)
                api.addFavorite(newValue)
            }.map { mapper.toFavorite(it) }
        }
    }
}
