// Stand-in for the Mapbox Maps SDK's attribution plugin (see com/mapbox/maps/Maps.kt): keeps its setting.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView

class AttributionPlugin {
    var position: Int = 0
}

val MapView.attribution: AttributionPlugin
    get() = plugin { AttributionPlugin() }
