/*
 * Wraps an inflated activation-help layout in typed references, so callers reach its close icon,
 * its title and description texts, the resend button and a nested loading overlay without looking
 * them up again. The static bind checks each required child in a fixed order. It either returns a
 * fully populated instance or throws an exception naming the first absent id. The private
 * constructor leaves bind as the only way to build one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorritro.cashless.visitor.ras2023.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountActivationHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activationHelpClose;

  @NonNull
  public final TextView activationHelpDescription;

  @NonNull
  public final TextView activationHelpTitle;

  /**
   * Holds a nested binding rather than a raw view: bind passes the found loading child to
   * LoadingBinding.bind, which itself requires a loading_animation child inside it.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final Button resendButton;

  private AccountActivationHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activationHelpClose, @NonNull TextView activationHelpDescription,
      @NonNull TextView activationHelpTitle, @NonNull LoadingBinding loading,
      @NonNull Button resendButton) {
    this.rootView = rootView;
    this.activationHelpClose = activationHelpClose;
    this.activationHelpDescription = activationHelpDescription;
    this.activationHelpTitle = activationHelpTitle;
    this.loading = loading;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivationHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.account_activation_help_close;
      ImageView activationHelpClose = ViewBindings.findChildViewById(rootView, id);
      if (activationHelpClose == null) {
        break missingId;
      }

      id = R.id.account_activation_help_description;
      TextView activationHelpDescription = ViewBindings.findChildViewById(rootView, id);
      if (activationHelpDescription == null) {
        break missingId;
      }

      id = R.id.account_activation_help_title;
      TextView activationHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (activationHelpTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs before resend_button is checked. When both the overlay's animation
      // and the resend button are missing, the exception therefore names the animation id, not the
      // resend button.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.resend_button;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-id message.
      return new AccountActivationHelpBinding((ConstraintLayout) rootView, activationHelpClose,
          activationHelpDescription, activationHelpTitle, binding_loading, resendButton);
    }
    // Turns the numeric id into its package:id/name form. For example, if only the title is
    // absent, the message ends with the name for account_activation_help_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
