/*
 * Holds what a location details screen shows and derives its two loading flags from it. A set
 * error ends both loading states even while data is missing.
 */
package locationdetails

import com.dorritro.cashless.visitor.map.data.LocationDomain
import com.dorritro.cashless.visitor.map.data.VenueMapDomain

data class LocationDetailsState(
    val location: LocationDomain? = null,
    val venueMap: VenueMapDomain? = null,
    val isFavorite: Boolean = false,
    val error: String? = null,
    val isUserOutsideVenue: Boolean = false,
) {
    /** What the location's first product costs, in credits. */
    val credits: Int?
        get() = location?.products?.firstOrNull()?.coupons?.toInt()

    /**
     * For example, location null and error null gives true, and any error gives false.
     */
    val isLoading: Boolean
        get() = location == null && error == null

    val isMapLoading: Boolean
        get() = venueMap == null && error == null
}
