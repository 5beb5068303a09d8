// Stand-in for the Mapbox Maps SDK's location component (see com/mapbox/maps/Maps.kt): the device's
// position reaches it through devicePosition(), as the device's location provider would report it.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

class LocationComponentPlugin {
    private val listeners = mutableListOf<OnIndicatorPositionChangedListener>()

    var enabled = false
    var pulsingEnabled = false

    fun updateSettings(block: LocationComponentPlugin.() -> Unit) = block()

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners += listener
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners -= listener
    }

    /** The device is at [point]: the indicator moves there while the component is enabled. */
    fun devicePosition(point: Point) {
        if (enabled) listeners.toList().forEach { it.onIndicatorPositionChanged(point) }
    }
}

val MapView.location: LocationComponentPlugin
    get() = plugin { LocationComponentPlugin() }
