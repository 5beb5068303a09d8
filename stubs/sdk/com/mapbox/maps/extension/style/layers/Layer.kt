// Stand-in for the Mapbox Maps SDK's style layers (see com/mapbox/maps/Maps.kt).
package com.mapbox.maps.extension.style.layers

open class Layer(val layerId: String)
