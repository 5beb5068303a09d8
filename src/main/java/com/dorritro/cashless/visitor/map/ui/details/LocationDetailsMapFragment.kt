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
import com.dorritro.cashless.visitor.map.ui.widget.initMapDefaults
import com.dorritro.cashless.visitor.map.ui.widget.initRasterImage
import com.dorritro.cashless.visitor.map.ui.widget.moveCameraToPoint
import com.dorritro.cashless.visitor.map.ui.widget.setMapBounds
import com.dorritro.cashless.visitor.map.ui.widget.setActionButtonListeners
import com.dorritro.cashless.visitor.map.ui.widget.showUserLocationOutside
import com.dorritro.cashless.visitor.map.ui.widget.updateFavoritesButton
import com.dorritro.cashless.visitor.ras2023.R
import databinding.FragmentLocationDetailsMapBinding
import locationdetails.LocationDetailsMapFragmentArgs
import locationdetails.LocationDetailsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding
import views.bindIconButton
import views.setLayoutVisibility

class LocationDetailsMapFragment : Fragment(R.layout.fragment_location_details_map) {

    private val binding by viewBinding(FragmentLocationDetailsMapBinding::bind)

    private val navArgs by navArgs<LocationDetailsMapFragmentArgs>()

    /**
     * The location id from the navigation arguments is passed to the view model as a constructor
     * parameter.
     */
    private val viewModel: LocationDetailsViewModel by viewModel { parametersOf(navArgs.locationId) }

    private lateinit var userLocationHelper: UserLocationHelper

    private fun renderState(b: FragmentLocationDetailsMapBinding, state: LocationDetailsState) {

        val backgroundImage = state.backgroundImage
        val style = state.location
        // Nothing is drawn until both the background image and the location are present, so early
        // states only update the toolbar, loader and warning.
        if (backgroundImage == null || style == null) return

        b.locationDetailsMap.apply {
            initRasterImage(backgroundImage)
            configureMapControls(style)
            setMapBounds(backgroundImage)
            // Throws if the location has no coordinates, so a rendered location must carry them.
            val coordinates: Coordinates = style.coordinates!!
            moveCameraToPoint(point = coordinates.point)
        }

        // This runs on every state that has both image and location, so the button is rebound and
        // enableIfPermitted is called again each time.
        initUserLocationButton(b)
    }

    private fun initViews() {
        userLocationHelper = UserLocationHelper(
            fragment = this,
            mapView = binding.locationDetailsMap,
            onOutsideVenue = viewModel::showUserLocationOutsideVenue,
        )
        binding.locationDetailsMap.initMapDefaults()

        binding.locationDetailsToolbar.setActionButtonListeners(
            onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            onShareClick = viewModel::onShareClick,
            onFavoritesClick = viewModel::onFavoritesClick,
        )
    }

    private fun initUserLocationButton(b: FragmentLocationDetailsMapBinding) {
        b.userLocationButton.bindIconButton(
            iconRes = 2131165371,
            onClick = { userLocationHelper.trackUserLocation() },
        )
        userLocationHelper.enableIfPermitted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before render, because rendering calls userLocationHelper, which is lateinit
        // and set here.
        initViews()

        render(viewModel) {
            renderState(b = binding, state = it)
            binding.locationDetailsToolbar.updateFavoritesButton(isFavorite = it.isFavorite)
            binding.loading.setLayoutVisibility(it.isLoading || it.isMapLoading)
            // The location button stays hidden while either the location or the map is loading.
            binding.userLocationButton.root.isGone = it.isLoading || it.isMapLoading
            binding.widgetUserLocationOutsideWarning.showUserLocationOutside(isOutside = it.isUserOutsideVenue)
            errorAlert(error = it.error, onDismiss = viewModel::clearError)
        }
    }
}
