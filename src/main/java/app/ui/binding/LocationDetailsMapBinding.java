/*
 * Binds the location-details screen: a ConstraintLayout root with a MapView and four nested
 * layouts (loading, toolbar, user-location button, outside warning), each wrapped in its own
 * sub-binding. bind walks the IDs in a fixed order and builds each sub-binding as soon as its
 * container is found. It stops at the first missing ID with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.dorritro.cashless.visitor.ras2023.R;

public final class LocationDetailsMapBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final LoadingBinding loadingView;
    public final MapView mapView;
    public final ActionBarBinding toolbar;
    public final ButtonBinding userLocationButton;
    public final ToastBinding outsideWarning;
    private LocationDetailsMapBinding(ConstraintLayout root, LoadingBinding loadingView, MapView mapView, ActionBarBinding toolbar, ButtonBinding userLocationButton, ToastBinding outsideWarning) {
        this.root = root;
        this.loadingView = loadingView;
        this.mapView = mapView;
        this.toolbar = toolbar;
        this.userLocationButton = userLocationButton;
        this.outsideWarning = outsideWarning;
    }

    /**
     * ManualAddressBinding, OnboardingBinding and LocationsMapBinding look up the same loading ID,
     * so these layouts must share that child's ID.
     */
    public static LocationDetailsMapBinding bind(View view) {
        int id = R.id.loading;
        View _loadingView = ViewBindings.findChildViewById(view, id);
        if (_loadingView != null) {
            LoadingBinding loadingView = LoadingBinding.bind(_loadingView);
            id = R.id.location_details_map;
            // The MapView is the only child here held directly rather than through a nested
            // binding's bind method.
            MapView mapView = ViewBindings.findChildViewById(view, id);
            if (mapView != null) {
                id = R.id.location_details_toolbar;
                View _toolbar = ViewBindings.findChildViewById(view, id);
                if (_toolbar != null) {
                    ActionBarBinding toolbar = ActionBarBinding.bind(_toolbar);
                    id = R.id.user_location_button;
                    View _userLocationButton = ViewBindings.findChildViewById(view, id);
                    if (_userLocationButton != null) {
                        ButtonBinding userLocationButton = ButtonBinding.bind(_userLocationButton);
                        id = R.id.widget_user_location_outside_warning;
                        View _outsideWarning = ViewBindings.findChildViewById(view, id);
                        if (_outsideWarning != null) {
                            ToastBinding outsideWarning = ToastBinding.bind(_outsideWarning);
                            return new LocationDetailsMapBinding((ConstraintLayout) view, loadingView, mapView, toolbar, userLocationButton, outsideWarning);
                        }
                    }
                }
            }
        }
        // id names the lookup that failed. For example, with loading, map and toolbar found but no
        // user_location_button, the message names user_location_button and the outside warning is
        // never searched for.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public ConstraintLayout getRoot() { return this.root; }
}
