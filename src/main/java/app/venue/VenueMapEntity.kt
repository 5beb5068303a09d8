/*
 * Gson-mapped venue map: an image URL, two bounds and four corner points as coordinate lists, zoom
 * limits, and the LocationEntity list read from the Location key.
 */
package app.venue

import com.google.gson.annotations.SerializedName

data class VenueMapEntity (
    @SerializedName("Id") val id: String,
    @SerializedName("URL") val url: String,
    @SerializedName("SWBound") val swBound: List<Double>,
    @SerializedName("NEBound") val neBound: List<Double>,
    @SerializedName("SWMapPoint") val swMapPoint: List<Double>,
    @SerializedName("NWMapPoint") val nwMapPoint: List<Double>,
    @SerializedName("SEMapPoint") val seMapPoint: List<Double>,
    @SerializedName("NEMapPoint") val neMapPoint: List<Double>,
    @SerializedName("ZoomLevel") val zoomLevel: ZoomLevelEntity,
    @SerializedName("Location") val locationList: List<LocationEntity>,
    @SerializedName("Description") val description: String?
) {
    /**
     * Minimum, maximum and default zoom, each null when the JSON omits that key.
     */
    data class ZoomLevelEntity (
        @SerializedName("Min") val min: Int?,
        @SerializedName("Max") val max: Int?,
        @SerializedName("Default") val default: Int?
    )
}
