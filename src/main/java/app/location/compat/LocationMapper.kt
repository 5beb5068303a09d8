/*
 * Converts between the app's location types and the engine's compatibility types. Engine results
 * are wrapped into LocationUpdate. App callbacks are wrapped into engine callbacks that forward
 * success and failure. App requests are mapped field by field onto an engine request.
 */
package app.location.compat

import com.mapbox.common.location.compat.LocationEngineCallback
import com.mapbox.common.location.compat.LocationEngineRequest
import com.mapbox.common.location.compat.LocationEngineResult

fun LocationEngineResult.toLocation(): LocationUpdate {
    return createLocation()
}

private fun LocationEngineResult.createLocation() = LocationUpdate(this)

fun LocationCallback<LocationUpdate>.toEngineCallback(): LocationEngineCallback<LocationEngineResult> {
    return createEngineCallback(this)
}

/**
 * Each call creates a new wrapper object, so converting the same callback twice yields two
 * distinct engine callbacks. Removing updates therefore requires the wrapper that was first
 * registered.
 */
private fun createEngineCallback(callback: LocationCallback<LocationUpdate>) = object : LocationEngineCallback<LocationEngineResult> {
    override fun onSuccess(result: LocationEngineResult) {
        callback.onSuccess(result.toLocation())
    }

    override fun onFailure(exception: Exception) {
        callback.onFailure(exception)
    }
}

fun LocationRequest.toEngineRequest(): LocationEngineRequest {
    return createEngineRequest(this)
}

private fun createEngineRequest(request: LocationRequest) =
    LocationEngineRequest.Builder(request.interval)
        .setFastestInterval(request.fastestInterval)
        .setPriority(request.priority)
        .setDisplacement(request.displacement)
        .setMaxWaitTime(request.maxWaitTime)
        .build()
