/*
 * Binds one location row: an attribute icon, a favorite checkbox, a next icon, a shaped thumbnail
 * and a title, all under a ConstraintLayout root. bind resolves five ids in a fixed order and
 * keeps each view as a plain field, with no nested bindings. The first missing id ends the search
 * with a NullPointerException that carries its resource name. LocationPreviewBinding reuses this
 * bind for its embedded location widget, so that widget must satisfy the same five lookups and
 * root type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorritro.cashless.visitor.ras2023.R;

public final class LocationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView locationAttributeIcon;

  @NonNull
  public final AppCompatCheckBox locationFavoriteCheckbox;

  @NonNull
  public final ImageView locationNextIcon;

  @NonNull
  public final ShapeableImageView locationThumbnail;

  @NonNull
  public final TextView locationTitle;

  private LocationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView locationAttributeIcon, @NonNull AppCompatCheckBox locationFavoriteCheckbox,
      @NonNull ImageView locationNextIcon, @NonNull ShapeableImageView locationThumbnail,
      @NonNull TextView locationTitle) {
    this.rootView = rootView;
    this.locationAttributeIcon = locationAttributeIcon;
    this.locationFavoriteCheckbox = locationFavoriteCheckbox;
    this.locationNextIcon = locationNextIcon;
    this.locationThumbnail = locationThumbnail;
    this.locationTitle = locationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.location_attribute_icon;
      ImageView locationAttributeIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationAttributeIcon == null) {
        break missingId;
      }

      id = R.id.location_favorite_checkbox;
      // The declared type is AppCompatCheckBox, so the view with this id must be that class or a
      // subclass; a plain android CheckBox would fail the implicit cast with ClassCastException.
      AppCompatCheckBox locationFavoriteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (locationFavoriteCheckbox == null) {
        break missingId;
      }

      id = R.id.location_next_icon;
      ImageView locationNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationNextIcon == null) {
        break missingId;
      }

      id = R.id.location_thumbnail;
      // This field has the Material ShapeableImageView type, so the same cast rule applies: an
      // ordinary ImageView with this id is rejected with ClassCastException.
      ShapeableImageView locationThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (locationThumbnail == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor; the two ImageView parameters share a type, so
      // swapping the attribute icon and the next icon would compile but mislabel the fields.
      return new LocationItemBinding((ConstraintLayout) rootView, locationAttributeIcon,
          locationFavoriteCheckbox, locationNextIcon, locationThumbnail, locationTitle);
    }
    // If location_thumbnail is absent, the first three lookups succeed, id is left at
    // R.id.location_thumbnail, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
