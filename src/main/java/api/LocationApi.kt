/*
 * Retrofit suspend services that fetch one location by id, the whole location list, and one venue
 * map by id.
 */
package api

import app.venue.LocationEntity
import app.venue.VenueMapEntity
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationService {
    @GET("locations/{id}")
    suspend fun getLocation(@Path("id") locationId: String, @Query("token") token: String): LocationEntity
}

interface LocationListService {
    @GET("locations")
    suspend fun getLocations(): LocationList
}

/**
 * The list is read from the JSON key Location, singular.
 */
class LocationList(@SerializedName("Location") val items: List<LocationEntity>)

interface VenueMapService {
    @GET("venue-maps/{id}")
    suspend fun getVenueMap(@Path("id") id: String): VenueMapEntity
}
