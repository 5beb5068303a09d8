/*
 * Binding for the empty favourites layout: bind finds the action button by id under a
 * ConstraintLayout root and keeps the root and the button together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

/**
 * The empty favourites list, with the button that leads to the venue map.
 */
public final class EmptyFavouritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  private EmptyFavouritesBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFavouritesBinding bind(@NonNull View rootView) {
    int id = R.id.empty_favourites_action_button;
    // If the button is absent, the code throws a NullPointerException naming its resource, rather
    // than failing later when actionButton is used.
    Button actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root passed in has to be the ConstraintLayout; the cast throws ClassCastException for
    // any other type.
    return new EmptyFavouritesBinding((ConstraintLayout) rootView, actionButton);
  }
}
