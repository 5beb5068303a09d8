/*
 * Shows a venue map with location markers, a searchable bottom-sheet list, category chips and a
 * preview card, all drawn from LocationsViewModel state. Each rendered state sets the map's raster
 * image, optional camera fit, bounds, markers and user-location controls, then updates the list,
 * preview and warnings. Marker taps, list and preview clicks, search text, category picks and back
 * presses go straight to view-model methods. The back callback and keyboard listener live only
 * between onResume and onPause, and the camera saved in onPause is handed to configureMapControls
 * when the view is built again.
 */
package com.dorritro.cashless.visitor.map.ui

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.hideKeyboard
import app.ui.isKeyboardVisible
import locations.CategoryAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.mapbox.maps.CameraState
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.dorritro.app.sdk.base.render
import app.ui.binding.LocationsMapBinding
import com.dorritro.cashless.visitor.map.ui.adapter.LocationsAdapter
import com.dorritro.cashless.visitor.map.ui.widget.configureMapControls
import com.dorritro.cashless.visitor.map.ui.widget.fitCameraToVenue
import com.dorritro.cashless.visitor.map.ui.widget.initRasterImage
import com.dorritro.cashless.visitor.map.ui.widget.setBackClickListener
import com.dorritro.cashless.visitor.map.ui.widget.setMapBounds
import com.dorritro.cashless.visitor.map.ui.widget.setCategoriesAdapter
import com.dorritro.cashless.visitor.map.ui.widget.setSearchTextListener
import com.dorritro.cashless.visitor.map.ui.widget.setupLocationsBottomSheet
import com.dorritro.cashless.visitor.map.ui.widget.setupLocationPreview
import com.dorritro.cashless.visitor.map.ui.widget.showLocationPreview
import com.dorritro.cashless.visitor.map.ui.widget.showUserLocationOutside
import com.dorritro.cashless.visitor.map.ui.widget.toPointAnnotationOptions
import com.dorritro.cashless.visitor.map.ui.widget.updateSearchHint
import com.dorritro.cashless.visitor.ras2023.R
import viewbinding.viewBinding
import map.ui.locations.LocationsViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.bindIconButton
import app.ui.setLayoutVisibility

class LocationsFragment :
    Fragment(R.layout.fragment_locations) {

    private val binding: LocationsMapBinding by viewBinding(LocationsMapBinding::bind)
    private val viewModel: LocationsViewModel by viewModel()

    /**
     * Written in onPause and kept on the fragment, so a recreated view restores the last camera;
     * null before the first pause.
     */
    private var cameraState: CameraState? = null
    /**
     * Created lazily by the first updateAnnotations call and cleared in onDestroyView, so a
     * recreated view gets a manager bound to its new MapView.
     */
    private var pointAnnotationManager: PointAnnotationManager? = null

    /**
     * Assigned in setupViews, which onViewCreated runs before render, so the render lambda and
     * back callback can read it.
     */
    private lateinit var userLocationHelper: UserLocationHelper
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<MaterialCardView>

    private val locationsAdapter: LocationsAdapter by lazy {
        LocationsAdapter(
            onFavoriteClick = viewModel::onFavoriteStateChanged,
            onNextClick = viewModel::openLocationDetails
        )
    }

    private val categoriesAdapter: CategoryAdapter by lazy {
        CategoryAdapter(onCategorySelected = viewModel::selectCategory)
    }

    /**
     * Markers carry the location id as string data, the same value updateAnnotations matches
     * against location.id. Returning true consumes the click.
     */
    private val annotationClickListener =
        OnPointAnnotationClickListener { annotation ->
            viewModel.selectLocation(annotation.getData()?.asString)
            true
        }

    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            // Each press undoes one layer: the keyboard first, then an expanded sheet, and only
            // then leaves the screen.
            override fun handleOnBackPressed() {
                val view = binding.root
                when {
                    view.isKeyboardVisible() -> {
                        view.hideKeyboard()
                    }

                    bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED -> {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }

                    else -> {
                        // Disabled before re-dispatching so the dispatcher skips this callback and
                        // passes the press to the next handler instead of looping back here.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }

    // Reports the keyboard state on every layout pass of the root view.
    private val layoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            viewModel.setKeyboardVisible(binding.root.isKeyboardVisible())
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The lambda applies every part of a state, so the views follow whatever the view model
        // last emitted.
        render(viewModel) { state ->
            binding.renderVenueMap(state)
            binding.previewWidget.showLocationPreview(state.selectedLocation)
            locationsAdapter.items = state.locations
            categoriesAdapter.items = state.categories
            binding.categoriesWidget.root.isVisible = state.isEmptyStateVisible
            binding.locationsToolbar.locationsSearchBar.updateSearchHint(state.searchHasFocus)
            // State can only expand the sheet; collapsing is left to the user or the back
            // callback.
            if (state.expandBottomSheet) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            binding.outsideWarning.showUserLocationOutside(state.userLocationOutsideVenue)
            binding.loadingView.setLayoutVisibility(state.isLoading)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onPause() {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // Read here while the MapView still exists, before onDestroyView can drop it.
        cameraState = binding.mapView.getMapboxMap().cameraState
        backPressedCallback.remove()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment's listener before the manager reference is dropped, so the old
        // manager stops calling selectLocation.
        pointAnnotationManager?.removeClickListener(annotationClickListener)
        pointAnnotationManager = null
    }

    private fun setupViews() {
        userLocationHelper = UserLocationHelper(
            fragment = this,
            mapView = binding.mapView,
            onUserLocationOutsideVenue = viewModel::showUserLocationOutsideVenue
        )
        binding.mapView.configureMapControls(cameraState)
        binding.previewWidget.setupLocationPreview(
            onCloseClick = viewModel::clearSelection,
            onFavoriteCheckedChanged = viewModel::onFavoriteStateChanged,
            onNextClick = viewModel::openLocationDetails
        )
        bottomSheetBehavior = binding.bottomSheetLocations.setupLocationsBottomSheet(
            adapter = locationsAdapter
        )
        binding.categoriesWidget.setCategoriesAdapter(categoriesAdapter)
        // The toolbar back button runs the same keyboard, sheet, exit sequence as the system back
        // press.
        binding.locationsToolbar.setBackClickListener(backPressedCallback::handleOnBackPressed)
        binding.locationsToolbar.locationsSearchBar.setSearchTextListener(viewModel::onSearchChanged)
    }

    private fun LocationsMapBinding.renderVenueMap(state: LocationsViewState) {
        val map = mapView
        // Without a venue map nothing on the map is drawn, including markers and the user-location
        // button.
        val venueMap = state.venueMap ?: return
        map.initRasterImage(venueMap)
        // The camera is fitted only when the state asks; otherwise the restored or user-moved
        // camera is kept.
        if (state.shouldSetCamera) map.fitCameraToVenue(venueMap)
        map.setMapBounds(venueMap)
        map.updateAnnotations(state)
        // Runs on every render that has a venue map, rebinding the button and checking permission
        // again.
        initUserLocation()
    }

    private fun LocationsMapBinding.initUserLocation() {
        userLocationButton.bindIconButton(R.drawable.ic_user_location) {
            userLocationHelper.trackUserLocation()
        }
        userLocationHelper.enableIfPermitted()
    }

    // Removes markers whose location is gone and adds markers for locations not yet shown.
    private fun MapView.updateAnnotations(state: LocationsViewState) {
        // Created only when the first venue map renders, since renderVenueMap returns early
        // without one.
        if (pointAnnotationManager == null) {
            pointAnnotationManager = annotations.createPointAnnotationManager()
                .also { it.addClickListener(annotationClickListener) }
        }
        pointAnnotationManager?.apply {
            val existingAnnotations = annotations
            // Markers are matched to locations by id. Example: state holds A and B, the map shows
            // B and C, so C is removed, A is added and B is left untouched.
            val toRemove = existingAnnotations.filter {
                state.locations.none { location -> location.id == it.getData()?.asString }
            }
            val toAdd = state.locations.mapNotNull {
                if (existingAnnotations.none { annotation -> annotation.getData()?.asString == it.id }) {
                    it.toPointAnnotationOptions()
                } else {
                    null
                }
            }
            // Only the difference is applied, so markers whose location persists are never
            // recreated.
            delete(toRemove)
            create(toAdd)
        }
    }
}
