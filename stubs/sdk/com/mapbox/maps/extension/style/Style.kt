// Stand-in for the Mapbox Maps SDK's style DSL (see com/mapbox/maps/Maps.kt): collects the sources
// and layers a style is built with.
package com.mapbox.maps.extension.style

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

interface StyleContract {
    interface StyleExtension {
        val styleUri: String
        val sources: List<Source>
        val layers: List<Layer>
    }
}

class StyleExtensionBuilder(override val styleUri: String) : StyleContract.StyleExtension {
    override val sources = mutableListOf<Source>()
    override val layers = mutableListOf<Layer>()

    fun addSource(source: Source) {
        sources += source
    }

    fun addLayer(layer: Layer) {
        layers += layer
    }
}

fun style(styleUri: String, block: StyleExtensionBuilder.() -> Unit): StyleContract.StyleExtension =
    StyleExtensionBuilder(styleUri).apply(block)
