/*
 * Builds a VenueMapDomain from a VenueMapEntity. The four corner points become the image bounds,
 * and the sw/ne bounds become Mapbox Points. Zoom levels get fallbacks, and locations are filtered
 * before LocationMapper maps them. Both the filter and LocationMapper look up kinds in the global
 * remote config.
 */
package venuemap

import app.venue.LocationEntity
import app.venue.VenueMapEntity
import com.mapbox.geojson.Point
import com.dorritro.cashless.visitor.config.RemoteConfig
import com.dorritro.cashless.visitor.map.data.VenueMapDomain
import com.dorritro.cashless.visitor.map.data.ZoomLevelDomain

class VenueMapMapper(
    private val locationMapper: LocationMapper
) {
    // Keeps only locations whose kind is known with an icon and whose coordinates are all non-zero.
    private fun filterLocations(list: List<LocationEntity>): List<LocationEntity> {
        return list.filter { entity ->
            val locationKind = RemoteConfig.getGlobalConfig().locationKinds.find {
                it.id == entity.kind
            }
            // A kind missing from the config, or one with a blank icon, fails this check.
            val iconOk = locationKind?.icon?.isNotBlank() == true
            val kindOk = !entity.kind.isNullOrEmpty()
            val coordsOk =
                !entity.coordinates.isNullOrEmpty() && entity.coordinates.none { it == 0.0 }
            iconOk && kindOk && coordsOk
        }
    }

    /**
     * The order is NW, NE, SE, SW, and each inner list passes through unchanged.
     */
    private fun toBoundsList(venueMapEntity: VenueMapEntity): List<List<Double>> =
        listOf(
            venueMapEntity.nwMapPoint, venueMapEntity.neMapPoint,
            venueMapEntity.seMapPoint, venueMapEntity.swMapPoint
        )

    /**
     * Each missing level falls back on its own; for example, default null, min 3 and max null give
     * 7.0, 3.0 and 15.0.
     */
    private fun toZoomLevel(zoomLevel: VenueMapEntity.ZoomLevelEntity) = ZoomLevelDomain(
        default = zoomLevel.default?.toDouble() ?: 7.0,
        min = zoomLevel.min?.toDouble() ?: 1.0,
        max = zoomLevel.max?.toDouble() ?: 15.0,
    )

    /**
     * Reads longitude at index 0 and latitude at index 1; a list shorter than two throws
     * IndexOutOfBoundsException.
     */
    private fun toPoint(list: List<Double>): Point = Point.fromLngLat(list[0], list[1])

    /**
     * Inside with, id, description, url and the bound lists resolve against the entity.
     */
    fun map(venueMapEntity: VenueMapEntity): VenueMapDomain = with(venueMapEntity) {
        VenueMapDomain(
            id = id,
            description = description,
            imageUrl = url,
            imageCoordinates = toBoundsList(venueMapEntity),
            swBound = toPoint(swBound),
            neBound = toPoint(neBound),
            zoomLevel = toZoomLevel(zoomLevel),
            locations = filterLocations(locationList).map(locationMapper::map),
        )
    }
}
