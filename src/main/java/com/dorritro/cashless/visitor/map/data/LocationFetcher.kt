/*
 * Loads locations and the venue map from remote services and turns the responses into domain
 * objects. Each method moves to the IO dispatcher, builds a new service with the default cache
 * policy, and wraps the call in runCatching, so network errors come back as a failed Result
 * instead of being thrown. Successful responses go through LocationMapper or VenueMapMapper. No
 * state is kept between calls, so the methods can run in any order.
 */
package com.dorritro.cashless.visitor.map.data

import android.content.Context
import api.LocationListService
import api.LocationService
import api.VenueMapService
import com.dorritro.app.sdk.networking.Request
import endpoint.NearbyEndpoint
import endpoint.RecommendedEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.networking.createService
import venuemap.LocationMapper
import venuemap.VenueMapMapper

/**
 * Context is used only to build each service, and the mappers hold the conversion rules.
 */
class LocationFetcher(
    val context: Context,
    private val mapper: LocationMapper,
    private val venueMapMapper: VenueMapMapper,
) {
    suspend fun fetchNearby(coordinates: Coordinates): Result<List<LocationDomain>> =
        withContext(Dispatchers.IO) {
            runCatching {
                // The endpoint receives the coordinates in their toString form, so that text
                // format decides what the server gets.
                Request.createService(
                    context,
                    Request.CachePolicy.Default,
                    NearbyEndpoint::class.java,
                ).fetch(coordinates.toString()).await()
            }.map { result ->
                result.locationList.map(mapper::map)
            }
        }

    suspend fun fetchRecommended(): Result<List<LocationDomain>> =
        withContext(Dispatchers.IO) {
            runCatching {
                Request.createService(
                    context,
                    Request.CachePolicy.Default,
                    RecommendedEndpoint::class.java,
                ).fetch().await()
            }.map { result ->
                result.locationList.map(mapper::map)
            }
        }

    suspend fun getLocation(locationId: String, token: String): Result<LocationDomain> =
        withContext(Dispatchers.IO) {
            runCatching {
                Request.createService(
                    context,
                    Request.CachePolicy.Default,
                    LocationService::class.java,
                ).getLocation(locationId, token)
            }.map { result ->
                mapper.map(result)
            }
        }

    suspend fun getLocations(): Result<List<LocationDomain>> =
        withContext(Dispatchers.IO) {
            runCatching {
                Request.createService(
                    context,
                    Request.CachePolicy.Default,
                    LocationListService::class.java,
                ).getLocations()
            }.mapCatching { result ->
                result.items.map(mapper::map)
            }
        }

    suspend fun getVenueMap(): Result<VenueMapDomain> =
        withContext(Dispatchers.IO) {
            runCatching {
                Request.createService(
                    context,
                    Request.CachePolicy.Default,
                    VenueMapService::class.java,
                ).getVenueMap("MAIN")
            }.map { result ->
                venueMapMapper.map(result)
            }
        }

    companion object
}
