// Stand-in for the Mapbox Maps SDK's image source (see com/mapbox/maps/Maps.kt): an image placed at
// four corner coordinates.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.maps.extension.style.sources.Source

class ImageSource(sourceId: String, val coordinates: List<List<Double>>, val url: String?) : Source(sourceId) {
    class Builder(private val sourceId: String) {
        private var coordinates: List<List<Double>> = emptyList()
        private var url: String? = null

        fun coordinates(coordinates: List<List<Double>>) = apply { this.coordinates = coordinates }

        fun url(url: String) = apply { this.url = url }

        fun build() = ImageSource(sourceId, coordinates, url)
    }
}

fun imageSource(id: String, block: ImageSource.Builder.() -> Unit): ImageSource = ImageSource.Builder(id).apply(block).build()
