/*
 * Binds a ConstraintLayout root with a divider View and a RecyclerView for location categories.
 * bind looks up both by id in that order and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class LocationsCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Despite the pager name, this field is a RecyclerView, so only RecyclerView methods are
   * available on it.
   */
  @NonNull
  public final RecyclerView locationsCategoriesPager;

  private LocationsCategoriesBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView locationsCategoriesPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.locationsCategoriesPager = locationsCategoriesPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // The divider is taken as a plain View, so any view type under this id is accepted; the
      // RecyclerView lookup below, by contrast, casts its result.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.locations_categories_pager;
      RecyclerView locationsCategoriesPager = ViewBindings.findChildViewById(rootView, id);
      if (locationsCategoriesPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LocationsCategoriesBinding((ConstraintLayout) rootView, divider,
          locationsCategoriesPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
