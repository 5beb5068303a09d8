/*
 * Binds the location search header: an included text input used as the search bar and a back image
 * under a ConstraintLayout root. bind wraps the search bar's include root with TextInputBinding,
 * then finds the back image, throwing naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class LocationsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested text input binding; the search field's edit text is reached through it rather than
   * through this root.
   */
  @NonNull
  public final TextInputBinding locationsSearchBar;

  @NonNull
  public final ImageView toolbarBack;

  private LocationsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputBinding locationsSearchBar, @NonNull ImageView toolbarBack) {
    this.rootView = rootView;
    this.locationsSearchBar = locationsSearchBar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.locations_search_bar;
      View locationsSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (locationsSearchBar == null) {
        break missingId;
      }
      // TextInputBinding.bind casts the found view to TextInputLayout, so the include root must be
      // one; a missing inner edit text throws from that nested call.
      TextInputBinding locationsSearchBarBinding = TextInputBinding.bind(locationsSearchBar);

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The root cast comes after both lookups; a root of another type throws ClassCastException.
      return new LocationsSearchBinding((ConstraintLayout) rootView, locationsSearchBarBinding,
          toolbarBack);
    }
    // id holds the failing lookup's id, for example R.id.toolbar_back when only the back image is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
