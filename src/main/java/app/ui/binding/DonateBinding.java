/*
 * Binds the donate screen: three text views and a button under a ConstraintLayout root, plus four
 * included layouts (amount input, success view, toolbar, loading) wrapped in their own bindings.
 * bind resolves children in a fixed order, and each include's bind runs as soon as its root is
 * found, so inner lookups interleave with outer ones. The result is either a fully populated
 * binding or an exception naming the first missing id.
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

public final class DonateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the amount input include; its inner views are reached through this object.
   */
  @NonNull
  public final AmountInputBinding donateAmount;

  @NonNull
  public final TextView donateBalanceText;

  @NonNull
  public final Button donateButton;

  @NonNull
  public final TextView donateConsent;

  @NonNull
  public final TextView donateInfo;

  /**
   * Bound eagerly along with every other child, so the success layout must be present in the view
   * tree even while it is not shown.
   */
  @NonNull
  public final SuccessBinding donateSuccess;

  /**
   * Uses the plain ToolbarBinding, the same class the delete-account screen uses.
   */
  @NonNull
  public final ToolbarBinding donateToolbar;

  @NonNull
  public final LoadingBinding loading;

  private DonateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmountInputBinding donateAmount, @NonNull TextView donateBalanceText,
      @NonNull Button donateButton, @NonNull TextView donateConsent, @NonNull TextView donateInfo,
      @NonNull SuccessBinding donateSuccess, @NonNull ToolbarBinding donateToolbar,
      @NonNull LoadingBinding loading) {
    this.rootView = rootView;
    this.donateAmount = donateAmount;
    this.donateBalanceText = donateBalanceText;
    this.donateButton = donateButton;
    this.donateConsent = donateConsent;
    this.donateInfo = donateInfo;
    this.donateSuccess = donateSuccess;
    this.donateToolbar = donateToolbar;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.donate_amount;
      View donateAmount = ViewBindings.findChildViewById(rootView, id);
      if (donateAmount == null) {
        break missingId;
      }
      // The amount include is bound first, so a fault inside its layout aborts before any donate
      // text or button is searched.
      AmountInputBinding donateAmountBinding = AmountInputBinding.bind(donateAmount);

      id = R.id.donate_balance_text;
      TextView donateBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (donateBalanceText == null) {
        break missingId;
      }

      id = R.id.donate_button;
      Button donateButton = ViewBindings.findChildViewById(rootView, id);
      if (donateButton == null) {
        break missingId;
      }

      id = R.id.donate_consent;
      TextView donateConsent = ViewBindings.findChildViewById(rootView, id);
      if (donateConsent == null) {
        break missingId;
      }

      id = R.id.donate_info;
      TextView donateInfo = ViewBindings.findChildViewById(rootView, id);
      if (donateInfo == null) {
        break missingId;
      }

      id = R.id.donate_success;
      View donateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (donateSuccess == null) {
        break missingId;
      }
      // A missing view inside the success layout throws from SuccessBinding.bind and names that
      // inner id, not donate_success.
      SuccessBinding donateSuccessBinding = SuccessBinding.bind(donateSuccess);

      id = R.id.donate_toolbar;
      View donateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (donateToolbar == null) {
        break missingId;
      }
      ToolbarBinding donateToolbarBinding = ToolbarBinding.bind(donateToolbar);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // R.id.loading is searched only under this root, so other screens using the same id do not
      // clash with it.
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      // The constructor receives bindings for the four includes and raw views for the rest, in its
      // parameter order.
      return new DonateBinding((ConstraintLayout) rootView, donateAmountBinding, donateBalanceText,
          donateButton, donateConsent, donateInfo, donateSuccessBinding, donateToolbarBinding,
          loadingBinding);
    }
    // Reached only by a break; id is the failing lookup's id. For example, a missing consent text
    // leaves R.id.donate_consent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
