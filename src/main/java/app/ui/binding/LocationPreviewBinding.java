/*
 * Binds a preview card whose root is a CardView. It combines a close-button binding with a full
 * location-row binding. bind finds location_preview_close and location_preview_widget_location
 * under the card and passes each to its nested bind method. The second goes to
 * LocationItemBinding.bind, which casts that view to ConstraintLayout and requires its five ids. A
 * problem inside the row therefore throws from that call, not from this class's missing-id path.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class LocationPreviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ButtonBinding locationPreviewClose;

  @NonNull
  public final LocationItemBinding locationPreviewWidgetLocation;

  private LocationPreviewBinding(@NonNull CardView rootView,
      @NonNull ButtonBinding locationPreviewClose,
      @NonNull LocationItemBinding locationPreviewWidgetLocation) {
    this.rootView = rootView;
    this.locationPreviewClose = locationPreviewClose;
    this.locationPreviewWidgetLocation = locationPreviewWidgetLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.location_preview_close;
      View locationPreviewClose = ViewBindings.findChildViewById(rootView, id);
      if (locationPreviewClose == null) {
        break missingId;
      }
      ButtonBinding binding_locationPreviewClose = ButtonBinding.bind(locationPreviewClose);

      id = R.id.location_preview_widget_location;
      View locationPreviewWidgetLocation = ViewBindings.findChildViewById(rootView, id);
      if (locationPreviewWidgetLocation == null) {
        break missingId;
      }
      // The nested bind searches only beneath the widget view, so the row's ids are resolved
      // within it rather than across the whole card.
      LocationItemBinding binding_locationPreviewWidgetLocation =
          LocationItemBinding.bind(locationPreviewWidgetLocation);

      // The root is cast to CardView rather than ConstraintLayout, and getRoot returns it with
      // that type.
      return new LocationPreviewBinding((CardView) rootView, binding_locationPreviewClose,
          binding_locationPreviewWidgetLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
