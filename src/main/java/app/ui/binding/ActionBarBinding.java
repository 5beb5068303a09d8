/*
 * Holds typed references to an action bar whose root is a ConstraintLayout and which contains
 * three nested button layouts. Instances can only come from the static bind method, because the
 * constructor is private. bind looks up close_button, favorites_button and share_button in that
 * order and wraps each one with ButtonBinding.bind. If a lookup returns null, bind throws a
 * NullPointerException that names the first id it could not find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class ActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBinding closeButton;

  @NonNull
  public final ButtonBinding favoritesButton;

  @NonNull
  public final ButtonBinding shareButton;

  private ActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonBinding closeButton,
      @NonNull ButtonBinding favoritesButton, @NonNull ButtonBinding shareButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.favoritesButton = favoritesButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block lets any failed lookup jump straight to the throw below, with id still
    // holding the id that was just tried.
    missingId: {
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // This runs as soon as the view is found, so an exception from ButtonBinding.bind propagates
      // before favorites_button or share_button are looked up.
      ButtonBinding binding_closeButton = ButtonBinding.bind(closeButton);

      id = R.id.favorites_button;
      View favoritesButton = ViewBindings.findChildViewById(rootView, id);
      if (favoritesButton == null) {
        break missingId;
      }
      ButtonBinding binding_favoritesButton = ButtonBinding.bind(favoritesButton);

      id = R.id.share_button;
      View shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      ButtonBinding binding_shareButton = ButtonBinding.bind(shareButton);

      // The root is cast only after all three lookups succeed; a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      return new ActionBarBinding((ConstraintLayout) rootView, binding_closeButton,
          binding_favoritesButton, binding_shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
