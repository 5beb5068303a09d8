// Stand-in for the Mapbox Maps SDK's scalebar plugin (see com/mapbox/maps/Maps.kt): keeps its setting.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScalebarPlugin {
    var enabled: Boolean = true
}

val MapView.scalebar: ScalebarPlugin
    get() = plugin { ScalebarPlugin() }
