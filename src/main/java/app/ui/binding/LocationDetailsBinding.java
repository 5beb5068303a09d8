/*
 * Binds a location details screen with a ConstraintLayout root. It collects two loading views,
 * each in its own LoadingBinding, an attribute image and a main image, a credits view wrapped in
 * CreditsBinding, description and title texts, a map view, a MaterialCardView for the map, and a
 * toolbar wrapped in ActionBarBinding. bind performs the ten lookups in a fixed order, binding
 * nested views as they are found, and throws a NullPointerException with the resource name of the
 * first id that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mapbox.maps.MapView;
import com.dorritro.cashless.visitor.ras2023.R;

public final class LocationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attributeImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * Bound from the shared loading id and separate from venueMapLoading, which comes from
   * venue_map_loading, so the two wrap different views.
   */
  @NonNull
  public final LoadingBinding loading;

  /**
   * The map view is found directly by location_details_map; mapCard holds the view found under its
   * own id, and bind does not check that one contains the other.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final MaterialCardView mapCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final ActionBarBinding toolbar;

  @NonNull
  public final LoadingBinding venueMapLoading;

  @NonNull
  public final CreditsBinding credits;

  /**
   * Arguments follow this constructor's order, not the field order above; the call at the end of
   * bind must match it position by position, and because both LoadingBinding parameters share a
   * type, a swap would still compile.
   */
  private LocationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingBinding loading, @NonNull ImageView attributeImage,
      @NonNull CreditsBinding credits, @NonNull TextView description, @NonNull ImageView image,
      @NonNull MapView map, @NonNull MaterialCardView mapCard, @NonNull TextView title,
      @NonNull ActionBarBinding toolbar, @NonNull LoadingBinding venueMapLoading) {
    this.rootView = rootView;
    this.loading = loading;
    this.attributeImage = attributeImage;
    this.credits = credits;
    this.description = description;
    this.image = image;
    this.map = map;
    this.mapCard = mapCard;
    this.title = title;
    this.toolbar = toolbar;
    this.venueMapLoading = venueMapLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // The loading view is the first lookup here, so a layout missing it reports the loading id
      // before any location_details id is checked.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.location_details_attribute;
      ImageView attributeImage = ViewBindings.findChildViewById(rootView, id);
      if (attributeImage == null) {
        break missingId;
      }

      id = R.id.location_details_credits;
      View credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }
      CreditsBinding binding_credits = CreditsBinding.bind(credits);

      id = R.id.location_details_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.location_details_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.location_details_map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.location_details_map_card;
      MaterialCardView mapCard = ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      id = R.id.location_details_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.location_details_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ActionBarBinding binding_toolbar = ActionBarBinding.bind(toolbar);

      // venue_map_loading is looked up last; its absence is reported only after all nine earlier
      // lookups succeed.
      id = R.id.venue_map_loading;
      View venueMapLoading = ViewBindings.findChildViewById(rootView, id);
      if (venueMapLoading == null) {
        break missingId;
      }
      LoadingBinding binding_venueMapLoading = LoadingBinding.bind(venueMapLoading);

      return new LocationDetailsBinding((ConstraintLayout) rootView, binding_loading, attributeImage,
          binding_credits, description, image, map, mapCard, title, binding_toolbar,
          binding_venueMapLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
