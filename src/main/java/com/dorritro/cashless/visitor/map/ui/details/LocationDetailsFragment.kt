package com.dorritro.cashless.visitor.map.ui.details

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.errorAlert
import com.dorritro.cashless.visitor.databinding.FragmentLocationDetailsBinding
import com.dorritro.cashless.visitor.map.data.LocationDomain
import com.dorritro.cashless.visitor.map.ui.widget.addLocation
import com.dorritro.cashless.visitor.map.ui.widget.centerCamera
import com.dorritro.cashless.visitor.map.ui.widget.disableGestures
import com.dorritro.cashless.visitor.map.ui.widget.initRasterImage
import com.dorritro.cashless.visitor.map.ui.widget.setActionButtonListeners
import com.dorritro.cashless.visitor.map.ui.widget.showUserLocationOutside
import com.dorritro.cashless.visitor.map.ui.widget.updateFavoritesButton
import com.dorritro.cashless.visitor.ras2023.R
import imageloader.loadImage
import locationdetails.LocationDetailsFragmentArgs
import locationdetails.LocationDetailsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding
import views.bindCouponCount
import views.setLayoutVisibility

class LocationDetailsFragment : Fragment(R.layout.fragment_location_details) {
    private val binding by viewBinding(FragmentLocationDetailsBinding::bind)

    private val navArgs by navArgs<LocationDetailsFragmentArgs>()
    /**
     * The view model is created with the location id from the navigation arguments, so each
     * location gets its own instance. The id is read only when the view model is first used.
     */
    private val viewModel by viewModel<LocationDetailsViewModel> { parametersOf(navArgs.locationId) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the first state is rendered.
        setupViews()
        render(viewModel) {
            with(binding) {
                bindMap(it)
                bindDomain(it.location)
                locationDetailsCredits.bindCouponCount(it.credits)
                locationDetailsToolbar.updateFavoritesButton(it.favorite)
                loading.setLayoutVisibility(it.loading)
                venueMapLoading.setLayoutVisibility(it.venueMapLoading)
                errorAlert(it.error, viewModel::clearError)
            }
        }
    }

    private fun FragmentLocationDetailsBinding.bindDomain(domain: LocationDomain?) =
        domain?.let {
            locationDetailsImage.loadImage(it.photo)
            locationDetailsAttribute.apply {
                // The attribute image is hidden when the first attribute value is null or empty.
                isVisible = it.firstAttributeValue().isNullOrEmpty().not()
                loadImage(it.firstAttributeValue())
            }
            title.text = it.locationId
            description.text = it.description
        }

    private fun FragmentLocationDetailsBinding.bindMap(state: LocationDetailsState) {
        // Nothing is drawn on the map until both the venue map and the location have loaded. The
        // null check also lets the location be used below without further checks.
        if (state.venueMap == null || state.location == null) return
        with(map) {
            initRasterImage(state.venueMap)
            addLocation(state.location)
            // The location must have coordinates at this point, or `!!` throws.
            centerCamera(state.location.coordinates!!.toPoint())
        }
    }

    private fun setupViews() {
        binding.map.apply {
            showUserLocationOutside()
            disableGestures()
            // Returning true marks the click as consumed.
            getMapboxMap().addOnMapClickListener {
                viewModel.onMapClick()
                true
            }
        }
        with(binding.locationDetailsToolbar) {
            setActionButtonListeners(
                onBackClicked = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                onShareClick = viewModel::onShareClick,
                onFavoritesClick = viewModel::onFavoritesClick,
            )
        }
    }
}
