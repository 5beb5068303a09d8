package app.location.compat

import com.mapbox.common.location.compat.LocationEngineResult

/**
 * A location result as the location engine delivered it.
 */
class LocationUpdate(val result: LocationEngineResult)
