/*
 * Binds a favourites screen: a ConstraintLayout root with a RecyclerView list, a toolbar wrapped
 * in ToolbarBinding, a loading view wrapped in LoadingBinding and an empty-state view wrapped in
 * EmptyFavouritesBinding. bind looks up list, toolbar, loading and empty state in that order and
 * returns the binding only when all four are present, else it throws a NullPointerException naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class FavouritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favouritesList;

  @NonNull
  public final EmptyFavouritesBinding emptyFavourites;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameter order differs from field declaration order; bind passes arguments in this
   * constructor's order, so a change to either side must keep them matched.
   */
  private FavouritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favouritesList, @NonNull ToolbarBinding toolbar,
      @NonNull LoadingBinding loading, @NonNull EmptyFavouritesBinding emptyFavourites) {
    this.rootView = rootView;
    this.favouritesList = favouritesList;
    this.toolbar = toolbar;
    this.loading = loading;
    this.emptyFavourites = emptyFavourites;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouritesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.favourites_rv;
      RecyclerView favouritesList = ViewBindings.findChildViewById(rootView, id);
      if (favouritesList == null) {
        break missingId;
      }

      id = R.id.favourites_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      // The empty-state view is the last lookup, so its id is reported only when the list, toolbar
      // and loading views were all found.
      id = R.id.widget_empty_favorites;
      View emptyFavourites = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavourites == null) {
        break missingId;
      }
      EmptyFavouritesBinding binding_emptyFavourites = EmptyFavouritesBinding.bind(emptyFavourites);

      return new FavouritesBinding((ConstraintLayout) rootView, favouritesList, binding_toolbar,
          binding_loading, binding_emptyFavourites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
