/*
 * Binds a layout that pairs a divider with an included location item under a ConstraintLayout
 * root. bind finds the divider, then the include root, which it hands to LocationItemBinding.bind,
 * and throws naming whichever id is missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class DividerLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Nested binding for the location item; its views are reached through this field rather than by
   * searching the outer root.
   */
  @NonNull
  public final LocationItemBinding widgetLocation;

  private DividerLocationBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull LocationItemBinding widgetLocation) {
    this.rootView = rootView;
    this.divider = divider;
    this.widgetLocation = widgetLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.widget_location;
      View widgetLocation = ViewBindings.findChildViewById(rootView, id);
      if (widgetLocation == null) {
        break missingId;
      }
      // Runs after the divider check, so a missing divider is reported before any inner lookup of
      // the location item.
      LocationItemBinding widgetLocationBinding = LocationItemBinding.bind(widgetLocation);

      // The root is cast to ConstraintLayout only once both children are bound; a root of another
      // type throws ClassCastException here.
      return new DividerLocationBinding((ConstraintLayout) rootView, divider,
          widgetLocationBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
