// Stand-in for the Mapbox Maps SDK's annotation plugin (see com/mapbox/maps/Maps.kt).
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

class AnnotationPlugin {
    /** The managers created on this map, oldest first. */
    val managers = mutableListOf<PointAnnotationManager>()
}

val MapView.annotations: AnnotationPlugin
    get() = plugin { AnnotationPlugin() }
