// Stand-in for the Mapbox Maps SDK's compass plugin (see com/mapbox/maps/Maps.kt): keeps its setting.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

class CompassPlugin {
    var enabled: Boolean = true
}

val MapView.compass: CompassPlugin
    get() = plugin { CompassPlugin() }
