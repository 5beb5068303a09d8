// Stand-in for the Mapbox Maps SDK's camera animation plugin (see com/mapbox/maps/Maps.kt): the
// camera moves at once, since nothing is drawn.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

fun MapboxMap.easeTo(cameraOptions: CameraOptions) = setCamera(cameraOptions)
