/*
 * Binds the delete-account screen: a button and a description found under the ConstraintLayout
 * root, plus an included toolbar and loading layout wrapped in their own bindings. bind finds the
 * children in a fixed order, nesting each include's bind right after its root is found. It returns
 * a complete binding or throws naming the first id missing at this level.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class DeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteAccountButton;

  @NonNull
  public final TextView deleteAccountDescription;

  /**
   * Uses the plain ToolbarBinding, not the steps variant; callers reach the toolbar's inner views
   * through this object.
   */
  @NonNull
  public final ToolbarBinding deleteAccountToolbar;

  /**
   * Shares its binding class with other screens, but is bound to the loading include found under
   * this root only.
   */
  @NonNull
  public final LoadingBinding loading;

  private DeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteAccountButton, @NonNull TextView deleteAccountDescription,
      @NonNull ToolbarBinding deleteAccountToolbar, @NonNull LoadingBinding loading) {
    this.rootView = rootView;
    this.deleteAccountButton = deleteAccountButton;
    this.deleteAccountDescription = deleteAccountDescription;
    this.deleteAccountToolbar = deleteAccountToolbar;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_account_button;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.delete_account_description;
      TextView deleteAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDescription == null) {
        break missingId;
      }

      id = R.id.delete_account_toolbar;
      View deleteAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before loading is searched, so a fault in the toolbar's inner
      // layout is reported first and the loading lookup never happens.
      ToolbarBinding deleteAccountToolbarBinding = ToolbarBinding.bind(deleteAccountToolbar);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // A failure inside LoadingBinding.bind propagates from here unchanged and does not pass
      // through the shared exit below.
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      // The ConstraintLayout cast comes last, after all four lookups succeed; a root of another
      // type throws ClassCastException at this point.
      return new DeleteAccountBinding((ConstraintLayout) rootView, deleteAccountButton,
          deleteAccountDescription, deleteAccountToolbarBinding, loadingBinding);
    }
    // id holds the id whose search returned null. For example, if the description is missing, the
    // button check passes and the message names delete_account_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
