/*
 * Binds a withdrawal status screen: a ConstraintLayout root with a divider, TextViews for the
 * credits amount, currency amount, date and status, an included toast wrapped in ToastBinding, and
 * an included toolbar wrapped in ToolbarBinding. bind looks up the seven children in the written
 * order and throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class WithdrawalStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from divider_set_primary, not the plain divider id; any View type is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * A separate TextView from currencyAmount; this class sets no text on either, so keeping the two
   * amounts consistent is up to callers.
   */
  @NonNull
  public final TextView creditsAmount;

  @NonNull
  public final TextView currencyAmount;

  @NonNull
  public final TextView date;

  @NonNull
  public final ToastBinding infoToast;

  @NonNull
  public final TextView status;

  @NonNull
  public final ToolbarBinding toolbar;

  private WithdrawalStatusBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView creditsAmount, @NonNull TextView currencyAmount, @NonNull TextView date,
      @NonNull ToastBinding infoToast, @NonNull TextView status, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.creditsAmount = creditsAmount;
    this.currencyAmount = currencyAmount;
    this.date = date;
    this.infoToast = infoToast;
    this.status = status;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_set_primary;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.withdrawal_status_credits_amount;
      TextView creditsAmount = ViewBindings.findChildViewById(rootView, id);
      if (creditsAmount == null) {
        break missingId;
      }

      id = R.id.withdrawal_status_currency_amount;
      TextView currencyAmount = ViewBindings.findChildViewById(rootView, id);
      if (currencyAmount == null) {
        break missingId;
      }

      id = R.id.withdrawal_status_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.withdrawal_status_info_toast;
      // The toast include is found as a plain View and null-checked before ToastBinding.bind wraps
      // it.
      View withdrawalStatusInfoToast = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalStatusInfoToast == null) {
        break missingId;
      }
      ToastBinding infoToast = ToastBinding.bind(withdrawalStatusInfoToast);

      id = R.id.withdrawal_status_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.withdrawal_status_toolbar;
      View withdrawalStatusToolbar = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalStatusToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(withdrawalStatusToolbar);

      // Five TextView arguments appear in order (creditsAmount, currencyAmount, date, then status
      // after infoToast); reordering them compiles but binds fields to the wrong views.
      return new WithdrawalStatusBinding((ConstraintLayout) rootView, divider, creditsAmount,
          currencyAmount, date, infoToast, status, toolbar);
    }
    // id still holds the id of the check that broke out, e.g. withdrawal_status_date when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
