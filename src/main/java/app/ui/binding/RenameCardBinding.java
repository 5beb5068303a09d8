/*
 * Binds a rename-card layout under a ConstraintLayout root with seven members. Three are nested
 * bindings: a toast for error, a loading view and a text input for rename_card_input. The other
 * four are a close icon, a button and two text views, kept as plain views. bind checks the ids in
 * the order the fields are declared and delegates to each nested bind as soon as its view is
 * found. It stops at the first absent id with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class RenameCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardOptionsClose;

  @NonNull
  public final ToastBinding error;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final Button renameCardCta;

  @NonNull
  public final TextInputBinding renameCardInput;

  @NonNull
  public final TextView renameCardLimitInfo;

  @NonNull
  public final TextView renameCardTitle;

  private RenameCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardOptionsClose, @NonNull ToastBinding error,
      @NonNull LoadingBinding loading, @NonNull Button renameCardCta,
      @NonNull TextInputBinding renameCardInput, @NonNull TextView renameCardLimitInfo,
      @NonNull TextView renameCardTitle) {
    this.rootView = rootView;
    this.cardOptionsClose = cardOptionsClose;
    this.error = error;
    this.loading = loading;
    this.renameCardCta = renameCardCta;
    this.renameCardInput = renameCardInput;
    this.renameCardLimitInfo = renameCardLimitInfo;
    this.renameCardTitle = renameCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_options_close;
      // card_options_close is looked up first, so if it and any later id are both missing, the
      // message names card_options_close.
      ImageView cardOptionsClose = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionsClose == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The view found under the id error is handed to ToastBinding.bind; the field keeps the id's
      // name, error, rather than a toast-specific name.
      ToastBinding binding_error = ToastBinding.bind(error);

      id = R.id.loading;
      // The id loading also appears in the splash, top-up coupons and transfer bindings; each bind
      // searches only beneath its own root, so these do not interfere.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.rename_card_cta;
      Button renameCardCta = ViewBindings.findChildViewById(rootView, id);
      if (renameCardCta == null) {
        break missingId;
      }

      id = R.id.rename_card_input;
      View renameCardInput = ViewBindings.findChildViewById(rootView, id);
      if (renameCardInput == null) {
        break missingId;
      }
      // The nested binding runs before rename_card_limit_info and rename_card_title are checked,
      // so an exception from TextInputBinding.bind surfaces ahead of any later missing id.
      TextInputBinding binding_renameCardInput = TextInputBinding.bind(renameCardInput);

      id = R.id.rename_card_limit_info;
      TextView renameCardLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (renameCardLimitInfo == null) {
        break missingId;
      }

      id = R.id.rename_card_title;
      TextView renameCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (renameCardTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor; renameCardLimitInfo and renameCardTitle are
      // both TextViews, so swapping them would compile but bind the wrong views to the fields.
      return new RenameCardBinding((ConstraintLayout) rootView, cardOptionsClose, binding_error,
          binding_loading, renameCardCta, binding_renameCardInput, renameCardLimitInfo,
          renameCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
