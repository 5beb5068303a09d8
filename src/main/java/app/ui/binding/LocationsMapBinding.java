/*
 * Binds the main locations map screen: a ConstraintLayout root holding a MapView, a widgets
 * safe-area ConstraintLayout and seven nested layouts (bottom sheet, loading, search toolbar,
 * user-location button, categories, preview, outside warning). bind resolves them in one fixed,
 * nested sequence and builds each sub-binding right after its container is found, so every later
 * lookup runs only when all earlier ones succeeded. The result holds only final references, and
 * callers read children straight from its public fields. A missing ID ends the walk with a
 * NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.dorritro.cashless.visitor.ras2023.R;

public final class LocationsMapBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final LocationsBottomSheetBinding bottomSheetLocations;
    public final LoadingBinding loadingView;
    public final LocationsSearchBinding locationsToolbar;
    /**
     * widgetsSafeArea is a plain ConstraintLayout found by ID, not a sub-binding. The view under
     * locations_widgets_safe_area must therefore be a ConstraintLayout, or the assignment from the
     * generic lookup throws ClassCastException.
     */
    public final ConstraintLayout widgetsSafeArea;
    public final MapView mapView;
    public final ButtonBinding userLocationButton;
    public final LocationsCategoriesBinding categoriesWidget;
    public final LocationPreviewBinding previewWidget;
    public final ToastBinding outsideWarning;
    private LocationsMapBinding(ConstraintLayout root, LocationsBottomSheetBinding bottomSheetLocations, LoadingBinding loadingView, LocationsSearchBinding locationsToolbar, ConstraintLayout widgetsSafeArea, MapView mapView, ButtonBinding userLocationButton, LocationsCategoriesBinding categoriesWidget, LocationPreviewBinding previewWidget, ToastBinding outsideWarning) {
        this.root = root;
        this.bottomSheetLocations = bottomSheetLocations;
        this.loadingView = loadingView;
        this.locationsToolbar = locationsToolbar;
        this.widgetsSafeArea = widgetsSafeArea;
        this.mapView = mapView;
        this.userLocationButton = userLocationButton;
        this.categoriesWidget = categoriesWidget;
        this.previewWidget = previewWidget;
        this.outsideWarning = outsideWarning;
    }

    /**
     * The order is bottom sheet, loading, toolbar, safe area, map, user-location button,
     * categories, preview, then warning. A layout missing several of these reports only the first
     * in that order.
     */
    public static LocationsMapBinding bind(View view) {
        int id = R.id.bottom_sheet_locations;
        View _bottomSheetLocations = ViewBindings.findChildViewById(view, id);
        if (_bottomSheetLocations != null) {
            // Because each sub-binding is built before the next lookup, earlier nested bindings
            // already exist when a later view turns out to be missing. Those partial objects are
            // dropped when the exception is thrown.
            LocationsBottomSheetBinding bottomSheetLocations = LocationsBottomSheetBinding.bind(_bottomSheetLocations);
            id = R.id.loading;
            View _loadingView = ViewBindings.findChildViewById(view, id);
            if (_loadingView != null) {
                LoadingBinding loadingView = LoadingBinding.bind(_loadingView);
                id = R.id.locations_toolbar;
                View _locationsToolbar = ViewBindings.findChildViewById(view, id);
                if (_locationsToolbar != null) {
                    LocationsSearchBinding locationsToolbar = LocationsSearchBinding.bind(_locationsToolbar);
                    id = R.id.locations_widgets_safe_area;
                    ConstraintLayout widgetsSafeArea = ViewBindings.findChildViewById(view, id);
                    if (widgetsSafeArea != null) {
                        id = R.id.map_view;
                        MapView mapView = ViewBindings.findChildViewById(view, id);
                        if (mapView != null) {
                            // The user-location button and outside-warning IDs are the same ones
                            // LocationDetailsMapBinding requires, so both layouts must keep them.
                            id = R.id.user_location_button;
                            View _userLocationButton = ViewBindings.findChildViewById(view, id);
                            if (_userLocationButton != null) {
                                ButtonBinding userLocationButton = ButtonBinding.bind(_userLocationButton);
                                id = R.id.widget_location_categories;
                                View _categoriesWidget = ViewBindings.findChildViewById(view, id);
                                if (_categoriesWidget != null) {
                                    LocationsCategoriesBinding categoriesWidget = LocationsCategoriesBinding.bind(_categoriesWidget);
                                    id = R.id.widget_location_preview;
                                    View _previewWidget = ViewBindings.findChildViewById(view, id);
                                    if (_previewWidget != null) {
                                        LocationPreviewBinding previewWidget = LocationPreviewBinding.bind(_previewWidget);
                                        id = R.id.widget_user_location_outside_warning;
                                        View _outsideWarning = ViewBindings.findChildViewById(view, id);
                                        if (_outsideWarning != null) {
                                            ToastBinding outsideWarning = ToastBinding.bind(_outsideWarning);
                                            // All nine children were found to reach this point.
                                            // The root cast requires a ConstraintLayout and throws
                                            // ClassCastException otherwise.
                                            return new LocationsMapBinding((ConstraintLayout) view, bottomSheetLocations, loadingView, locationsToolbar, widgetsSafeArea, mapView, userLocationButton, categoriesWidget, previewWidget, outsideWarning);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view through the map exists but user_location_button does not, id
        // holds that ID and the message names it. The categories, preview and warning IDs are
        // never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public ConstraintLayout getRoot() { return this.root; }
}
