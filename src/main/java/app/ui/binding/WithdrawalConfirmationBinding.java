/*
 * Binds a withdrawal confirmation layout: credits amount, price and warning message texts, plus a
 * divider view. bind checks the four ids in order and either constructs the binding or throws
 * naming the first absent one. The public final fields are its only handles to those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorritro.cashless.visitor.ras2023.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WithdrawalConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView withdrawalCreditsAmount;

  /**
   * Plain View, so bind only requires its presence, not any widget class.
   */
  @NonNull
  public final View withdrawalDivider;

  @NonNull
  public final TextView withdrawalPrice;

  @NonNull
  public final TextView withdrawalWarningMessage;

  private WithdrawalConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView withdrawalCreditsAmount, @NonNull View withdrawalDivider,
      @NonNull TextView withdrawalPrice, @NonNull TextView withdrawalWarningMessage) {
    this.rootView = rootView;
    this.withdrawalCreditsAmount = withdrawalCreditsAmount;
    this.withdrawalDivider = withdrawalDivider;
    this.withdrawalPrice = withdrawalPrice;
    this.withdrawalWarningMessage = withdrawalWarningMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.withdrawal_credits_amount;
      TextView withdrawalCreditsAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalCreditsAmount == null) {
        break missingId;
      }

      id = R.id.withdrawal_divider;
      View withdrawalDivider = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalDivider == null) {
        break missingId;
      }

      id = R.id.withdrawal_price;
      TextView withdrawalPrice = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalPrice == null) {
        break missingId;
      }

      id = R.id.withdrawal_warning_message;
      TextView withdrawalWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalWarningMessage == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all four lookups succeed, so a wrong root type
      // gives ClassCastException instead of the missing-id message.
      return new WithdrawalConfirmationBinding((ConstraintLayout) rootView, withdrawalCreditsAmount,
          withdrawalDivider, withdrawalPrice, withdrawalWarningMessage);
    }
    // Example: if both the price and the warning message are absent, id holds withdrawal_price
    // when the block is left, so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
