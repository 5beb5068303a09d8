// Stand-in for the Mapbox Maps SDK's style sources (see com/mapbox/maps/Maps.kt).
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

open class Source(val sourceId: String)

fun Style.getSource(sourceId: String): Source? = sources.find { it.sourceId == sourceId }
