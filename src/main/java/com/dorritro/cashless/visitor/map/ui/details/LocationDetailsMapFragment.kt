/*
 * Shows one location on a venue raster map, with a toolbar for close, share and favorites and a
 * button that tracks the user's position. onViewCreated first runs initViews, which creates the
 * UserLocationHelper and the toolbar listeners. It then subscribes to the view model through
 * render, and each emitted LocationDetailsState updates the map, favorite icon, loading overlay,
 * outside-venue warning and error alert. initViews must run before the first state is rendered,
 * because renderState reads userLocationHelper.
 */
package com.dorritro.cashless.visitor.map.ui.details

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.errorAlert
import com.dorritro.cashless.visitor.map.data.Coordinates
import com.dorritro.cashless.visitor.map.ui.UserLocationHelper
import com.dorritro.cashless.visitor.map.ui.widget.configureMapControls
import com.dorritro.cashless.visitor.map.ui.widget.initRasterImage
import com.dorritro.cashless.visitor.map.ui.widget.moveCameraToPoint
import com.dorritro.cashless.visitor.map.ui.widget.setMapBounds
import com.dorritro.cashless.visitor.map.ui.widget.setActionButtonListeners
import com.dorritro.cashless.visitor.map.ui.widget.showUserLocationOutside
import com.dorritro.cashless.visitor.map.ui.widget.updateFavoritesButton
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.binding.LocationDetailsMapBinding
import locationdetails.LocationDetailsFragmentArgs
import locationdetails.LocationDetailsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding
import app.ui.bindIconButton
import app.ui.setLayoutVisibility

class LocationDetailsMapFragment : Fragment(R.layout.fragment_location_details_map) {

    private val binding by viewBinding(LocationDetailsMapBinding::bind)

    private val navArgs by navArgs<LocationDetailsFragmentArgs>()

    /**
     * The view model is built with navArgs.locationArgs as a Koin parameter, so the navigation
     * arguments must be available when viewModel is first touched in initViews.
     */
    private val viewModel: LocationDetailsViewModel by viewModel { parametersOf(navArgs.locationArgs) }

    private lateinit var userLocationHelper: UserLocationHelper

    private fun renderState(b: LocationDetailsMapBinding, state: LocationDetailsState) {

        val venueMap = state.venueMap
        val location = state.location
        // Map setup waits until both the venue map and the location are present; until then only
        // the toolbar, overlay, warning and error parts are updated.
        if (venueMap == null || location == null) return

        b.mapView.apply {
            initRasterImage(venueMap)
            configureMapControls()
            setMapBounds(venueMap)
            // The !! throws if a loaded location has no coordinates.
            val coordinates: Coordinates = location.coordinates!!
            moveCameraToPoint(point = coordinates.toPoint())
        }

        // This runs for every state that has both a map and a location, so the click listener is
        // bound again and enableIfPermitted is called again each time.
        initUserLocationButton(b)
    }

    private fun initViews() {
        userLocationHelper = UserLocationHelper(
            fragment = this,
            mapView = binding.mapView,
            onUserLocationOutsideVenue = viewModel::showUserLocationOutsideVenue,
        )
        // Controls are configured here before any map loads, and renderState configures them again
        // on each full state.
        binding.mapView.configureMapControls()

        binding.toolbar.setActionButtonListeners(
            onCloseClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            onShareClick = viewModel::shareLocation,
            onFavoritesClick = viewModel::onFavoritesClick,
        )
    }

    private fun initUserLocationButton(b: LocationDetailsMapBinding) {
        b.userLocationButton.bindIconButton(
            icon = R.drawable.ic_user_location,
            onClick = { userLocationHelper.trackUserLocation() },
        )
        userLocationHelper.enableIfPermitted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        render(viewModel) {
            renderState(b = binding, state = it)
            binding.toolbar.updateFavoritesButton(isFavorite = it.isFavorite)
            binding.loadingView.setLayoutVisibility(it.isLoading || it.isMapLoading)
            // The location button is hidden whenever either loading flag is set, the same
            // condition that shows the loading overlay.
            binding.userLocationButton.root.isGone = it.isLoading || it.isMapLoading
            binding.outsideWarning.showUserLocationOutside(outside = it.isUserOutsideVenue)
            // Dismissing the alert calls clearError on the view model.
            errorAlert(errorMessage = it.error, onDismiss = viewModel::clearError)
        }
    }
}
