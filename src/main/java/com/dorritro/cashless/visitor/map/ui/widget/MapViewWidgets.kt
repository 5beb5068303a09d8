/*
 * Extension functions drive a Mapbox MapView for a venue: they load a style with the venue image
 * as a raster layer, limit and frame the camera, and place a location pin. addLocation keeps one
 * annotation manager in the view's tag, so repeated calls swap the pin instead of stacking
 * managers. Camera moves either jump with setCamera or animate with easeTo. isPointInBounds reads
 * back the bounds that setMapBounds sets.
 */
package com.dorritro.cashless.visitor.map.ui.widget

import android.view.Gravity
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapView
import com.mapbox.maps.toCameraOptions
import com.mapbox.maps.extension.style.layers.generated.rasterLayer
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.extension.style.sources.generated.imageSource
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.dorritro.cashless.visitor.map.data.LocationDomain
import com.dorritro.cashless.visitor.map.data.VenueMapDomain
import app.ui.imageIdFor

internal fun MapView.addLocation(
    location: LocationDomain,
    onLocationClick: () -> Unit = {}
) {
    // The map keeps its one manager, with the first call's click listener, in its tag, so a later
    // call replaces the pin instead of adding another manager and pin.
    val annotationManager = tag as? PointAnnotationManager
        ?: annotations.createPointAnnotationManager().also { tag = it }.apply {
            addClickListener(
                OnPointAnnotationClickListener {
                    onLocationClick()
                    // Returning false leaves the click unconsumed, so other click handling still
                    // runs.
                    false
                }
            )
        }
    // Clearing first keeps at most one pin on this manager.
    annotationManager.deleteAll()
    annotationManager.create(location.toPointAnnotationOptions())
}

internal fun LocationDomain.toPointAnnotationOptions(): PointAnnotationOptions {
    // coordinates must be set, since the !! throws for a location without them. A null or blank
    // kind icon leaves the pin without an icon image; otherwise the id from imageIdFor is used.
    return PointAnnotationOptions()
        .withPoint(Point.fromLngLat(coordinates!!.longitude, coordinates.latitude))
        .withIconSize(0.3)
        .withData(JsonPrimitive(id))
        .also { option -> kind?.icon?.ifBlank { null }?.also { url -> option.withIconImage(imageIdFor(url)) } }
}

internal fun MapView.disableGestures() {
    // Turns off each pan, pinch, rotate, tilt and tap-zoom gesture listed, leaving the map fixed.
    with(gestures) {
        pitchEnabled = false
        scrollEnabled = false
        rotateEnabled = false
        pinchScrollEnabled = false
        pinchToZoomEnabled = false
        doubleTapToZoomInEnabled = false
        doubleTouchToZoomOutEnabled = false
    }
}

internal fun MapView.configureMapControls(defaultCameraState: CameraState? = null) {
    compass.enabled = false
    logo.position = Gravity.TOP or Gravity.START
    attribution.position = Gravity.TOP or Gravity.START
    scalebar.enabled = false
    // A supplied camera state is applied at once without animation, and null keeps the current
    // camera.
    defaultCameraState?.also { state -> getMapboxMap().setCamera(state.toCameraOptions()) }
}

internal fun MapView.initRasterImage(venueMap: VenueMapDomain) {
    // Returns early when the image source is already in the current style, because loadStyle would
    // replace the whole style and load the image again.
    val isLoaded = getMapboxMap().getStyle()?.getSource("image_source-id") != null
    if (isLoaded) return

    val imageSource = imageSource("image_source-id") {
        coordinates(venueMap.imageCoordinates)
        url(venueMap.imageUrl)
    }

    val rasterLayer = rasterLayer(
        layerId = "image_layer-id",
        sourceId = "image_source-id"
    ) {
    }

    // The source and layer are added inside the new style, so the raster image is drawn above the
    // streets base layers.
    getMapboxMap().loadStyle(
        style("mapbox://styles/mapbox/streets-v11") {
            addSource(imageSource)
            addLayer(rasterLayer)
        }
    )
}

internal fun MapView.isPointInBounds(point: Point): Boolean {
    val cameraBounds = getMapboxMap().getBounds().bounds

    // An unbounded camera counts every point as inside
    if (!cameraBounds.isBounded()) return true

    // Example: bounds from (10, 20) to (11, 21) in lat/lon contain the point (10.5, 20.5) but not
    // (10.5, 21.5).
    val latRange = (cameraBounds.southwest.latitude()..cameraBounds.northeast.latitude())
    val lonRange = (cameraBounds.southwest.longitude()..cameraBounds.northeast.longitude())

    return point.latitude() in latRange && point.longitude() in lonRange
}

internal fun MapView.setMapBounds(venueMap: VenueMapDomain) {
    // Uses the padded corners, so the camera limits may reach past the venue, while
    // fitCameraToVenue frames the unpadded corners.
    val mapBounds = CoordinateBounds(venueMap.swBoundWithPadding(), venueMap.neBoundWithPadding())

    getMapboxMap().setBounds(
        CameraBoundsOptions.Builder()
            .bounds(mapBounds)
            .build()
    )
}

internal fun MapView.moveCameraToPoint(point: Point, animate: Boolean = false) {
    val mapboxMap = getMapboxMap()
    val cameraOptions = CameraOptions.Builder()
        .center(point)
        .zoom(18.0)
        .build()

    if (animate) {
        mapboxMap.easeTo(cameraOptions)
    } else {
        mapboxMap.setCamera(cameraOptions)
    }
}

internal fun MapView.fitCameraToVenue(venueMap: VenueMapDomain) {
    val mapBounds = CoordinateBounds(venueMap.swBound, venueMap.neBound)
    val mapboxMap = getMapboxMap()
    // cameraForCoordinateBounds computes a center and zoom that fit the venue corners in the view,
    // and setCamera applies them without animation.
    mapboxMap.setCamera(mapboxMap.cameraForCoordinateBounds(mapBounds))
}
