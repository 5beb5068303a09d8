// Stand-in for the Mapbox Maps SDK's point annotations (see com/mapbox/maps/Maps.kt): the pins a
// manager holds, and their click listeners, which tap() runs as a tap on a pin would.
package com.mapbox.maps.plugin.annotation.generated

import com.google.gson.JsonElement
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotation(val point: Point, val iconSize: Double?, val iconImage: String?, private val data: JsonElement?) {
    fun getData(): JsonElement? = data
}

class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconSize: Double? = null
        private set
    var iconImage: String? = null
        private set
    var data: JsonElement? = null
        private set

    fun withPoint(point: Point) = apply { this.point = point }

    fun withIconSize(iconSize: Double) = apply { this.iconSize = iconSize }

    fun withIconImage(iconImage: String) = apply { this.iconImage = iconImage }

    fun withData(data: JsonElement) = apply { this.data = data }
}

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

class PointAnnotationManager {
    private val clickListeners = mutableListOf<OnPointAnnotationClickListener>()

    val annotations = mutableListOf<PointAnnotation>()

    /**
     * The annotation is only added to this list and drawn nowhere, unlike Mapbox, which renders it
     * on the map.
     */
    fun create(options: PointAnnotationOptions): PointAnnotation =
        PointAnnotation(options.point!!, options.iconSize, options.iconImage, options.data).also { annotations += it }

    fun create(options: List<PointAnnotationOptions>): List<PointAnnotation> = options.map(::create)

    fun delete(toDelete: List<PointAnnotation>) {
        annotations.removeAll(toDelete.toSet())
    }

    fun deleteAll() = annotations.clear()

    fun addClickListener(listener: OnPointAnnotationClickListener) {
        clickListeners += listener
    }

    fun removeClickListener(listener: OnPointAnnotationClickListener) {
        clickListeners -= listener
    }

    fun tap(annotation: PointAnnotation): Boolean = clickListeners.any { it.onAnnotationClick(annotation) }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager = PointAnnotationManager().also { managers += it }
