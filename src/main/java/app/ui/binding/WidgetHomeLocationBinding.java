/*
 * Binds a home location widget layout. bind looks up the attribute icon, name and thumbnail in
 * that order, each one required, and wraps them with the ConstraintLayout root in a binding built
 * only through bind. The first missing child's id survives the labeled block and is reported by
 * resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

/**
 * A location on the home rail: its thumbnail, name and first attribute's icon.
 */
public final class WidgetHomeLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView locationAttributeIcon;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ImageView locationThumbnail;

  private WidgetHomeLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView locationAttributeIcon, @NonNull TextView locationName,
      @NonNull ImageView locationThumbnail) {
    this.rootView = rootView;
    this.locationAttributeIcon = locationAttributeIcon;
    this.locationName = locationName;
    this.locationThumbnail = locationThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeLocationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it naming the absent child. If both the name
    // and thumbnail are missing, only location_name is reported.
    int id;
    missingId: {
      id = R.id.location_attribute_icon;
      ImageView locationAttributeIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationAttributeIcon == null) {
        break missingId;
      }
      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }
      id = R.id.location_thumbnail;
      ImageView locationThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (locationThumbnail == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast to succeed.
      return new WidgetHomeLocationBinding((ConstraintLayout) rootView, locationAttributeIcon,
          locationName, locationThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
