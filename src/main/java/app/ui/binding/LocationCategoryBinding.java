/*
 * Binds a location category item: a title text and an underline view under a ConstraintLayout
 * root. bind finds both by id in order and throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class LocationCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView locationCategoryTitle;

  /**
   * Found as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View selectedTextUnderline;

  private LocationCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView locationCategoryTitle, @NonNull View selectedTextUnderline) {
    this.rootView = rootView;
    this.locationCategoryTitle = locationCategoryTitle;
    this.selectedTextUnderline = selectedTextUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.location_category_title;
      TextView locationCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationCategoryTitle == null) {
        break missingId;
      }

      // Searched only after the title succeeds, so when both are missing only
      // location_category_title is reported.
      id = R.id.selected_text_underline;
      View selectedTextUnderline = ViewBindings.findChildViewById(rootView, id);
      if (selectedTextUnderline == null) {
        break missingId;
      }

      // The root cast follows both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LocationCategoryBinding((ConstraintLayout) rootView, locationCategoryTitle,
          selectedTextUnderline);
    }
    // Converts the failing numeric id to its resource name for the message, in the form
    // package:id/selected_text_underline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
