// Stand-in for the Mapbox Maps SDK (a map renderer that can't be had here): a MapView that layouts
// inflate and whose map keeps the camera, bounds and style the app sets, drawing nothing.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.StyleContract
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import kotlin.math.ln
import kotlin.math.max

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val mapboxMap = MapboxMap()

    /** Each plugin of this view, by its class. */
    val plugins = HashMap<Class<*>, Any>()

    fun getMapboxMap(): MapboxMap = mapboxMap

    inline fun <reified T : Any> plugin(create: () -> T): T = plugins.getOrPut(T::class.java, create) as T
}

class MapboxMap {
    private var style: Style? = null
    private var bounds = CameraBounds(CoordinateBounds(Point.fromLngLat(-180.0, -90.0), Point.fromLngLat(180.0, 90.0), true))

    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0)
        private set

    /** The map's click listeners, which a tap on [point] runs until one consumes it. */
    val clickListeners = mutableListOf<OnMapClickListener>()

    fun setCamera(options: CameraOptions) {
        cameraState = CameraState(options.center ?: cameraState.center, options.zoom ?: cameraState.zoom)
    }

    fun getStyle(): Style? = style

    fun loadStyle(extension: StyleContract.StyleExtension) {
        style = Style(extension.styleUri, extension.sources, extension.layers)
    }

    fun getBounds(): CameraBounds = bounds

    fun setBounds(options: CameraBoundsOptions) {
        options.bounds?.let { bounds = CameraBounds(it) }
    }

    /** The camera that shows all of [bounds]: its centre, at the zoom whose tiles span its larger side. */
    fun cameraForCoordinateBounds(bounds: CoordinateBounds): CameraOptions {
        val west = bounds.southwest.longitude()
        val east = bounds.northeast.longitude()
        val south = bounds.southwest.latitude()
        val north = bounds.northeast.latitude()
        val span = max(east - west, north - south).coerceAtLeast(1e-9)
        return CameraOptions.Builder()
            .center(Point.fromLngLat((west + east) / 2, (south + north) / 2))
            .zoom(ln(360 / span) / ln(2.0))
            .build()
    }

    fun click(point: Point): Boolean = clickListeners.any { it.onMapClick(point) }
}

data class CameraState(val center: Point, val zoom: Double)

fun CameraState.toCameraOptions(): CameraOptions = CameraOptions.Builder().center(center).zoom(zoom).build()

class CameraOptions private constructor(val center: Point?, val zoom: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null

        fun center(center: Point?) = apply { this.center = center }

        fun zoom(zoom: Double?) = apply { this.zoom = zoom }

        fun build() = CameraOptions(center, zoom)
    }
}

class CameraBoundsOptions private constructor(val bounds: CoordinateBounds?) {
    class Builder {
        private var bounds: CoordinateBounds? = null

        fun bounds(bounds: CoordinateBounds?) = apply { this.bounds = bounds }

        fun build() = CameraBoundsOptions(bounds)
    }
}

class CameraBounds(val bounds: CoordinateBounds)

class CoordinateBounds @JvmOverloads constructor(val southwest: Point, val northeast: Point, val infiniteBounds: Boolean = false) {
    fun isBounded(): Boolean = !infiniteBounds
}

class Style(val styleUri: String, val sources: List<Source>, val layers: List<Layer>)
