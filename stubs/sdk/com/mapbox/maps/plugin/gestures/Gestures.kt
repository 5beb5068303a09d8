// Stand-in for the Mapbox Maps SDK's gestures plugin (see com/mapbox/maps/Maps.kt): which gestures
// the map allows, and its click listeners.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

class GesturesPlugin {
    var pitchEnabled = true
    var scrollEnabled = true
    var rotateEnabled = true
    var pinchScrollEnabled = true
    var pinchToZoomEnabled = true
    var doubleTapToZoomInEnabled = true
    var doubleTouchToZoomOutEnabled = true
}

val MapView.gestures: GesturesPlugin
    get() = plugin { GesturesPlugin() }

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) {
    clickListeners += listener
}
