/*
 * Binds a screen with a ConstraintLayout root holding a description TextView and a toolbar view
 * that is wrapped in a nested ToolbarBinding. bind looks up the description first and then the
 * toolbar, and throws a NullPointerException with the resource name of whichever id was not found
 * first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class EmailDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ToolbarBinding toolbar;

  private EmailDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.description = description;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.email_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The view found by email_toolbar is handed to ToolbarBinding.bind, which casts it to
      // Toolbar and needs its start button, end button and title beneath it.
      id = R.id.email_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new EmailDescriptionBinding((ConstraintLayout) rootView, description,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
