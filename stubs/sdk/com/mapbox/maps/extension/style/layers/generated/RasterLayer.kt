// Stand-in for the Mapbox Maps SDK's raster layer (see com/mapbox/maps/Maps.kt): shows a source's image.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer

class RasterLayer(layerId: String, val sourceId: String) : Layer(layerId)

fun rasterLayer(layerId: String, sourceId: String, block: RasterLayer.() -> Unit): RasterLayer =
    RasterLayer(layerId, sourceId).apply(block)
