/*
 * Retrofit suspend endpoints that list, add and delete favourites, each identified by a LocationId
 * and SellerId pair; Gson maps those capitalised JSON keys onto the entity fields.
 */
package api

import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FavoritesApi {
    @GET("favorites")
    suspend fun getFavorites(): FavoritesEntity

    /**
     * Deletion sends the pair as query parameters, not as a body, and decodes the reply as one
     * FavoriteEntity.
     */
    @DELETE("favorites")
    suspend fun deleteFavorite(@Query("LocationId") locationId: String, @Query("SellerId") sellerId: String): FavoriteEntity

    @POST("favorites")
    suspend fun addFavorite(@Body favorite: FavoriteEntity): FavoriteEntity
}

class FavoritesEntity(@SerializedName("Favorites") val favorites: List<FavoriteEntity>)

class FavoriteEntity(@SerializedName("LocationId") val locationId: String, @SerializedName("SellerId") val sellerId: String)
