/*
 * Converts favourites between the API entities, the app's FavoriteItem and a LocationDomain, each
 * time copying the location id and the seller id.
 */
package mapper

import api.FavoriteEntity
import api.FavoritesEntity
import com.dorritro.cashless.visitor.map.data.LocationDomain
import model.FavoriteItem

class FavoritesMapper {
    /**
     * Keeps the response's order, with one item per entity.
     */
    fun toFavorites(response: FavoritesEntity): List<FavoriteItem> = response.favorites.map(::toFavorite)

    fun toFavorite(response: FavoriteEntity) = FavoriteItem(response.locationId, response.sellerId)

    fun toResponse(favorite: FavoriteItem) = FavoriteEntity(favorite.locationId, favorite.sellerId)

    fun toFavoriteItem(location: LocationDomain) = FavoriteItem(location.id, location.sellerId)
}
