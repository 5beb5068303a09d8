/*
 * Binds a withdrawal form. It holds four text inputs (account name, account number, BSB, confirm
 * account number), each wrapped in TextInputBinding, plus a CTA Button, a title, a confirmation
 * info panel, a toolbar and a loading view. bind looks up each child in the written order, from
 * loading to withdrawal_toolbar, and wraps the included layouts in their binding types. It then
 * passes everything to the private constructor. A null lookup at any step skips construction and
 * throws a NullPointerException naming that step's id.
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

public final class WithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingBinding loading;

  /**
   * Filled from withdrawal_account_name; the four TextInputBinding fields can be told apart only
   * by name, not by type.
   */
  @NonNull
  public final TextInputBinding withdrawalAccountName;

  @NonNull
  public final TextInputBinding withdrawalAccountNumber;

  @NonNull
  public final TextInputBinding withdrawalBsb;

  /**
   * Bound to its own child under withdrawal_confirm_account_number, separate from
   * withdrawalAccountNumber; nothing in this class compares the two inputs.
   */
  @NonNull
  public final TextInputBinding withdrawalConfirmAccountNumber;

  @NonNull
  public final Button withdrawalCta;

  /**
   * A WithdrawalConfirmationBinding, not a TextInputBinding, found under withdrawal_info.
   */
  @NonNull
  public final WithdrawalConfirmationBinding withdrawalInfo;

  @NonNull
  public final TextView withdrawalTitle;

  @NonNull
  public final ToolbarBinding toolbar;

  private WithdrawalBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingBinding loading,
      @NonNull TextInputBinding withdrawalAccountName,
      @NonNull TextInputBinding withdrawalAccountNumber,
      @NonNull TextInputBinding withdrawalBsb,
      @NonNull TextInputBinding withdrawalConfirmAccountNumber, @NonNull Button withdrawalCta,
      @NonNull WithdrawalConfirmationBinding withdrawalInfo, @NonNull TextView withdrawalTitle,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.loading = loading;
    this.withdrawalAccountName = withdrawalAccountName;
    this.withdrawalAccountNumber = withdrawalAccountNumber;
    this.withdrawalBsb = withdrawalBsb;
    this.withdrawalConfirmAccountNumber = withdrawalConfirmAccountNumber;
    this.withdrawalCta = withdrawalCta;
    this.withdrawalInfo = withdrawalInfo;
    this.withdrawalTitle = withdrawalTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so when any check below breaks out it names the view reported
    // in the exception.
    int id;
    missingId: {
      id = R.id.loading;
      // loading is checked first, so a layout missing loading and any later view reports loading.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      id = R.id.withdrawal_account_name;
      View withdrawalAccountName = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAccountName == null) {
        break missingId;
      }
      // All four inputs use TextInputBinding. Each is bound to its own child view, so a field
      // always belongs to the child found under its id.
      TextInputBinding withdrawalAccountNameBinding = TextInputBinding.bind(withdrawalAccountName);

      id = R.id.withdrawal_account_number;
      View withdrawalAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAccountNumber == null) {
        break missingId;
      }
      TextInputBinding withdrawalAccountNumberBinding = TextInputBinding.bind(withdrawalAccountNumber);

      id = R.id.withdrawal_bsb;
      View withdrawalBsb = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalBsb == null) {
        break missingId;
      }
      TextInputBinding withdrawalBsbBinding = TextInputBinding.bind(withdrawalBsb);

      id = R.id.withdrawal_confirm_account_number;
      View withdrawalConfirmAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalConfirmAccountNumber == null) {
        break missingId;
      }
      TextInputBinding withdrawalConfirmAccountNumberBinding = TextInputBinding.bind(withdrawalConfirmAccountNumber);

      id = R.id.withdrawal_cta;
      // Assigning the generic lookup result to Button casts it; a different view type under
      // withdrawal_cta throws ClassCastException instead of reaching the missing-id message.
      Button withdrawalCta = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalCta == null) {
        break missingId;
      }

      id = R.id.withdrawal_info;
      View withdrawalInfo = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalInfo == null) {
        break missingId;
      }
      WithdrawalConfirmationBinding withdrawalInfoBinding = WithdrawalConfirmationBinding.bind(withdrawalInfo);

      id = R.id.withdrawal_title;
      TextView withdrawalTitle = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTitle == null) {
        break missingId;
      }

      id = R.id.withdrawal_toolbar;
      // The toolbar is the last lookup, so it is reported only when every earlier view was found.
      View withdrawalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(withdrawalToolbar);

      // Four TextInputBinding arguments sit next to each other. Changing their order still
      // compiles but swaps which input each field refers to.
      return new WithdrawalBinding((ConstraintLayout) rootView, loadingBinding,
          withdrawalAccountNameBinding, withdrawalAccountNumberBinding, withdrawalBsbBinding,
          withdrawalConfirmAccountNumberBinding, withdrawalCta, withdrawalInfoBinding,
          withdrawalTitle, toolbar);
    }
    // Reached only by a break. For example, if withdrawal_bsb is absent, the name and number
    // inputs are already bound, the lookups stop there, and the message names withdrawal_bsb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
