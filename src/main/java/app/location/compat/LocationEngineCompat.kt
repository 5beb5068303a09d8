package app.location.compat

import android.annotation.SuppressLint
import android.os.Looper
import com.mapbox.common.location.compat.LocationEngine
import com.mapbox.common.location.compat.LocationEngineCallback
import com.mapbox.common.location.compat.LocationEngineResult

/**
 * [LocationProvider] backed by a Mapbox [LocationEngine].
 *
 * @property compatEngine LocationEngine
 */
@SuppressLint("MissingPermission")
class LocationEngineCompat(private val compatEngine: LocationEngine) :
    LocationProvider {

    /**
     * Keeps the wrapper that was registered with the engine, because removeLocationUpdates needs
     * that same object and each toEngineCallback call builds a new one.
     */
    private val callbacks = hashMapOf<LocationCallback<LocationUpdate>, LocationEngineCallback<LocationEngineResult>>()

    /**
     * Gets the last known location.
     *
     * @param callback The callback fires whenever a location event occurs.
     */
    override fun requestLastLocation(callback: LocationCallback<LocationUpdate>) =
        compatEngine.getLastLocation(callback.toEngineCallback())

    /**
     * Remove location updates associated with a callback.
     *
     * @param callback The same callback passed to [requestUpdates].
     */
    override fun removeUpdates(callback: LocationCallback<LocationUpdate>) {
        // An unknown callback is a no-op. Dropping the mapping lets a later requestUpdates
        // register the callback again.
        callbacks.remove(callback)?.let(compatEngine::removeLocationUpdates)
    }

    /**
     * Requests location updates with the specified parameters.
     *
     * @param request The location request with the configuration details.
     * @param callback The callback fires whenever a location event occurs.
     * @param looper  Looper for the callback.
     */
    override fun requestUpdates(
        request: LocationRequest,
        callback: LocationCallback<LocationUpdate>,
        looper: Looper?,
    ) {
        // A callback that is already registered is ignored, so a repeat call with another request
        // or looper leaves the first subscription as it is.
        if (callbacks[callback] == null) {
            val engineCallback = callback.toEngineCallback()
            callbacks[callback] = engineCallback
            compatEngine.requestLocationUpdates(request.toEngineRequest(), engineCallback, looper)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationEngineCompat

        if (compatEngine != other.compatEngine) return false
        // Equality and hashCode include the mutable callbacks map, so both change as updates are
        // requested or removed.
        if (callbacks != other.callbacks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = compatEngine.hashCode()
        result = 31 * result + callbacks.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationEngineCommonCompat(compatEngine=$compatEngine, callbacks=$callbacks)"
    }
}
