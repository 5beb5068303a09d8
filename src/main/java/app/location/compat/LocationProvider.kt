package app.location.compat

import android.os.Looper

/**
 * A source of device locations: the last known one, and updates until they are removed.
 */
interface LocationProvider {
    fun requestLastLocation(callback: LocationCallback<LocationUpdate>)

    fun requestUpdates(request: LocationRequest, callback: LocationCallback<LocationUpdate>, looper: Looper?)

    fun removeUpdates(callback: LocationCallback<LocationUpdate>)
}
