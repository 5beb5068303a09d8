/*
 * Binds a transfer screen whose root is a CoordinatorLayout. It holds two text-input layouts with
 * their edit texts, a transfer button, and five nested bindings: loading, amount input,
 * card-select bottom sheet, success and toolbar. bind resolves the ten ids in field order and
 * calls each nested bind as soon as its view is found. It throws a NullPointerException naming the
 * first absent id. The bottom sheet goes through CardSelectBinding.bind, which adds its own
 * ConstraintLayout and three-id requirements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorritro.cashless.visitor.ras2023.R;

public final class TransferBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The TextInputLayout container for the source card field; its edit text is kept as a separate
   * field below.
   */
  @NonNull
  public final TextInputLayout fromCardTextInput;

  @NonNull
  public final TextInputEditText fromCardTextInputEditText;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextInputLayout toCardTextInput;

  @NonNull
  public final TextInputEditText toCardTextInputEditText;

  @NonNull
  public final AmountInputBinding transferAmount;

  @NonNull
  public final CardSelectBinding transferBottomSheet;

  @NonNull
  public final Button transferButton;

  @NonNull
  public final SuccessBinding transferSuccess;

  @NonNull
  public final ToolbarBinding transferToolbar;

  private TransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout fromCardTextInput,
      @NonNull TextInputEditText fromCardTextInputEditText, @NonNull LoadingBinding loading,
      @NonNull TextInputLayout toCardTextInput, @NonNull TextInputEditText toCardTextInputEditText,
      @NonNull AmountInputBinding transferAmount, @NonNull CardSelectBinding transferBottomSheet,
      @NonNull Button transferButton, @NonNull SuccessBinding transferSuccess,
      @NonNull ToolbarBinding transferToolbar) {
    this.rootView = rootView;
    this.fromCardTextInput = fromCardTextInput;
    this.fromCardTextInputEditText = fromCardTextInputEditText;
    this.loading = loading;
    this.toCardTextInput = toCardTextInput;
    this.toCardTextInputEditText = toCardTextInputEditText;
    this.transferAmount = transferAmount;
    this.transferBottomSheet = transferBottomSheet;
    this.transferButton = transferButton;
    this.transferSuccess = transferSuccess;
    this.transferToolbar = transferToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.from_card_text_input;
      TextInputLayout fromCardTextInput = ViewBindings.findChildViewById(rootView, id);
      if (fromCardTextInput == null) {
        break missingId;
      }

      id = R.id.from_card_text_input_edit_text;
      // This edit text is searched from the screen root, not from inside fromCardTextInput, so it
      // is found regardless of how deeply it is nested.
      TextInputEditText fromCardTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (fromCardTextInputEditText == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // This is the same LoadingBinding.bind used by the rename-card, splash and top-up coupon
      // screens, applied to this screen's own loading view.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.to_card_text_input;
      TextInputLayout toCardTextInput = ViewBindings.findChildViewById(rootView, id);
      if (toCardTextInput == null) {
        break missingId;
      }

      id = R.id.to_card_text_input_edit_text;
      // As with the source card, this edit text and its TextInputLayout are separate lookups; if
      // both are missing, the message names to_card_text_input, which is checked first.
      TextInputEditText toCardTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (toCardTextInputEditText == null) {
        break missingId;
      }

      id = R.id.transfer_amount;
      View transferAmount = ViewBindings.findChildViewById(rootView, id);
      if (transferAmount == null) {
        break missingId;
      }
      // transfer_amount is wrapped in AmountInputBinding, the same nested type that
      // TopUpFormBinding uses for top_up_amount.
      AmountInputBinding binding_transferAmount = AmountInputBinding.bind(transferAmount);

      id = R.id.transfer_bottom_sheet;
      View transferBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (transferBottomSheet == null) {
        break missingId;
      }
      // CardSelectBinding.bind casts this view to ConstraintLayout and requires card_select_rv,
      // select_card_text and transfer_title beneath it. A mismatch there throws from inside that
      // call, so the message does not name transfer_bottom_sheet.
      CardSelectBinding binding_transferBottomSheet = CardSelectBinding.bind(transferBottomSheet);

      id = R.id.transfer_button;
      Button transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      id = R.id.transfer_success;
      View transferSuccess = ViewBindings.findChildViewById(rootView, id);
      if (transferSuccess == null) {
        break missingId;
      }
      // The success view gets its own nested binding; this class does not decide its visibility.
      SuccessBinding binding_transferSuccess = SuccessBinding.bind(transferSuccess);

      id = R.id.transfer_toolbar;
      View transferToolbar = ViewBindings.findChildViewById(rootView, id);
      if (transferToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_transferToolbar = ToolbarBinding.bind(transferToolbar);

      // The root is cast to CoordinatorLayout, unlike most sibling bindings. The two
      // TextInputLayout and two TextInputEditText parameters share types, so swapping the source
      // and target card arguments would compile but bind the wrong views.
      return new TransferBinding((CoordinatorLayout) rootView, fromCardTextInput,
          fromCardTextInputEditText, binding_loading, toCardTextInput, toCardTextInputEditText,
          binding_transferAmount, binding_transferBottomSheet, transferButton,
          binding_transferSuccess, binding_transferToolbar);
    }
    // For example, if transfer_button is missing, the seven earlier lookups and their nested binds
    // have already run, and the message names transfer_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
