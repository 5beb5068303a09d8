/*
 * Shows the user's position on a Mapbox map inside a fragment and centres the camera on the first
 * position fix. `trackUserLocation` checks for either fine or coarse permission. If neither is
 * held, it asks for fine location through a launcher registered when the helper is built. On a
 * grant it turns on the pulsing location puck and attaches a one-shot position listener. That
 * listener either moves the camera to the point or calls `onUserLocationOutsideVenue`. A denial
 * that can no longer show a rationale opens the app's system settings. The helper has to be built
 * early in the fragment's life, because the launcher is registered in its constructor.
 */
package com.dorritro.cashless.visitor.map.ui

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.dorritro.cashless.visitor.map.ui.widget.isPointInBounds
import com.dorritro.cashless.visitor.map.ui.widget.moveCameraToPoint

class UserLocationHelper(
    private val fragment: Fragment,
    private val mapView: MapView,
    private val onUserLocationOutsideVenue: () -> Unit
) {

    // Reacts to the first reported user position only, then detaches itself.
    private val indicatorListener: OnIndicatorPositionChangedListener by lazy {
        // The listener is `lazy` so that its own body can refer to `indicatorListener`, and
        // `startLocationTracking` adds that same instance.
        OnIndicatorPositionChangedListener { point ->
            if (mapView.isPointInBounds(point)) {
                mapView.moveCameraToPoint(point, true)
            } else {
                onUserLocationOutsideVenue()
            }
            mapView.location.apply {
                // By the time a position arrives, the `lazy` value is already set, so this removes
                // exactly the instance that was added and no later fix is handled.
                removeOnIndicatorPositionChangedListener(indicatorListener)
            }
        }
    }

    /**
     * A Fragment only allows registration for results before it is created, which is why this runs
     * at construction and not on demand.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(RequestPermission()) { isGranted ->
            onPermissionResult(isGranted)
        }

    private fun enableLocationComponent() {
        mapView.location.updateSettings {
            enabled = true
            pulsingEnabled = true
        }
    }

    /**
     * This never prompts for permission: without permission it just returns `Unit`, which suits a
     * silent start.
     */
    fun enableIfPermitted() = if (hasLocationPermission()) {
        enableLocationComponent()
    } else Unit

    fun trackUserLocation() = if (hasLocationPermission()) {
        startLocationTracking()
    } else {
        requestLocationPermission()
    }

    private fun requestAppContext(): Context = fragment.requireContext()

    // When the permission is denied and no rationale may be shown anymore, send the user to the app settings.
    private fun onPermissionResult(isGranted: Boolean) = if (isGranted) {
        enableLocationComponent()
        startLocationTracking()
    } else if (
        !fragment.shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION) &&
        !fragment.shouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION)
    ) {
        openAppSettings()
    } else {
        Unit
    }

    private fun startLocationTracking() {
        // This guard lets tracking work even if `enableIfPermitted` was never called or found no
        // permission.
        if (!mapView.location.enabled) {
            enableLocationComponent()
        }
        // Each call re-arms the one-shot listener, so calling `trackUserLocation` again reacts to
        // the next reported position.
        mapView.location
            .addOnIndicatorPositionChangedListener(indicatorListener)
    }

    private fun openAppSettings() = Intent(
        ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:" + fragment.requireActivity().packageName)
    ).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        // Assigning `flags` replaces any earlier flags, and `NEW_TASK` opens the settings screen
        // as its own task.
        flags = FLAG_ACTIVITY_NEW_TASK
    }.also { fragment.startActivity(it) }

    /**
     * Either grant counts, so approximate location alone is enough to enable tracking.
     */
    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            requestAppContext(),
            ACCESS_FINE_LOCATION
        ) == PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    requestAppContext(),
                    ACCESS_COARSE_LOCATION
                ) == PERMISSION_GRANTED

    private fun requestLocationPermission() {
        // Only fine location is requested, although `hasLocationPermission` also accepts coarse.
        permissionLauncher.launch(ACCESS_FINE_LOCATION)
    }
}
