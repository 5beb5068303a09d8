// Stand-in for the Mapbox Maps SDK's logo plugin (see com/mapbox/maps/Maps.kt): keeps its setting.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView

class LogoPlugin {
    var position: Int = 0
}

val MapView.logo: LogoPlugin
    get() = plugin { LogoPlugin() }
