// Stand-in for Mapbox common's location engine compatibility layer (not served here): the engine,
// its callback, result and request types, with the members the app's location provider uses.
package com.mapbox.common.location.compat

import android.os.Looper

interface LocationEngine {
    fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>)

    fun requestLocationUpdates(
        request: LocationEngineRequest,
        callback: LocationEngineCallback<LocationEngineResult>,
        looper: Looper?,
    )

    fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>)
}

interface LocationEngineCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(exception: Exception)
}

/**
 * This stub's result carries no location, unlike Mapbox's LocationEngineResult, which holds the
 * locations the engine reports.
 */
class LocationEngineResult

class LocationEngineRequest private constructor(
    val interval: Long,
    val fastestInterval: Long,
    val priority: Int,
    val displacement: Float,
    val maxWaitTime: Long,
) {
    class Builder(private val interval: Long) {
        private var fastestInterval = 0L
        private var priority = 0
        private var displacement = 0f
        private var maxWaitTime = 0L

        fun setFastestInterval(fastestInterval: Long) = apply { this.fastestInterval = fastestInterval }

        fun setPriority(priority: Int) = apply { this.priority = priority }

        fun setDisplacement(displacement: Float) = apply { this.displacement = displacement }

        fun setMaxWaitTime(maxWaitTime: Long) = apply { this.maxWaitTime = maxWaitTime }

        fun build() = LocationEngineRequest(interval, fastestInterval, priority, displacement, maxWaitTime)
    }
}
