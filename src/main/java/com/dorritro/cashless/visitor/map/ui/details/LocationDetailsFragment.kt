/*
 * Shows one location's details: photo, attribute icon, title, description, coupon credits,
 * favorite flag, loading indicators and a small static map with the location marked. The view
 * model is created with the location from the navigation arguments. Listeners are set once when
 * the view is created, and after that every rendered state rebinds all views. Map taps, share and
 * favorites go back to the view model, while close triggers a normal back press.
 */
package com.dorritro.cashless.visitor.map.ui.details

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.errorAlert
import app.ui.binding.LocationDetailsBinding
import com.dorritro.cashless.visitor.map.data.LocationDomain
import com.dorritro.cashless.visitor.map.ui.widget.addLocation
import com.dorritro.cashless.visitor.map.ui.widget.moveCameraToPoint
import com.dorritro.cashless.visitor.map.ui.widget.disableGestures
import com.dorritro.cashless.visitor.map.ui.widget.initRasterImage
import com.dorritro.cashless.visitor.map.ui.widget.setActionButtonListeners
import com.dorritro.cashless.visitor.map.ui.widget.updateFavoritesButton
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.loadImage
import locationdetails.LocationDetailsFragmentArgs
import locationdetails.LocationDetailsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding
import app.ui.bindCouponCount
import app.ui.setLayoutVisibility

class LocationDetailsFragment : Fragment(R.layout.fragment_location_details) {
    private val binding by viewBinding(LocationDetailsBinding::bind)

    private val navArgs by navArgs<LocationDetailsFragmentArgs>()
    /**
     * The view model is lazy, so the navigation arguments are first read when the view model is
     * first used, which is in onViewCreated.
     */
    private val viewModel by viewModel<LocationDetailsViewModel> { parametersOf(navArgs.locationArgs) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set once, before render, so they are in place when the first state is
        // drawn.
        setupViews()
        render(viewModel) {
            with(binding) {
                bindMap(it)
                bindDomain(it.location)
                credits.bindCouponCount(it.credits)
                toolbar.updateFavoritesButton(it.isFavorite)
                loading.setLayoutVisibility(it.isLoading)
                venueMapLoading.setLayoutVisibility(it.isMapLoading)
                errorAlert(it.error, viewModel::clearError)
            }
        }
    }

    /**
     * A null location leaves the image, title and description as they were, so earlier values stay
     * on screen.
     */
    private fun LocationDetailsBinding.bindDomain(domain: LocationDomain?) =
        domain?.let {
            image.loadImage(it.photo)
            attributeImage.apply {
                // The icon is hidden when the first attribute value is null or empty, but
                // loadImage is still called with that value.
                isVisible = it.firstAttributeValue().isNullOrEmpty().not()
                loadImage(it.firstAttributeValue())
            }
            // The title shows the location's id field.
            title.text = it.id
            description.text = it.description
        }

    private fun LocationDetailsBinding.bindMap(state: LocationDetailsState) {
        // Both parts are needed, and bindMap runs on every state. So each state that has both
        // repeats the raster setup, adds the marker again and moves the camera again.
        if (state.venueMap == null || state.location == null) return
        with(map) {
            initRasterImage(state.venueMap)
            addLocation(state.location)
            // The non-null assertion throws if the location has no coordinates.
            moveCameraToPoint(state.location.coordinates!!.toPoint())
        }
    }

    private fun setupViews() {
        binding.map.apply {
            disableGestures()
            getMapboxMap().addOnMapClickListener {
                viewModel.openVenueMap()
                // Returning true marks the click as handled.
                true
            }
        }
        with(binding.toolbar) {
            // Close goes through the activity's back-press dispatcher, so any registered back
            // callbacks run first.
            setActionButtonListeners(
                onCloseClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                onShareClick = viewModel::shareLocation,
                onFavoritesClick = viewModel::onFavoritesClick,
            )
        }
    }
}
