/*
 * Binds an inflated payment layout to typed fields. bind looks up six required children under the
 * root in a fixed order. It wraps four of them (card details, loading, error and toolbar) in their
 * own bindings and keeps the button and web view as raw views. The first missing child leaves the
 * labeled block with its id, and that id is reported as a NullPointerException. Only bind can
 * construct an instance, so every field is set once from a checked lookup.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

/**
 * The payment screen: a new card's details and the pay button, or the payment page, with the
 * failure panel and the loading overlay.
 */
public final class PaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardDetailsBinding creditCardDetailsInput;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final Button payButton;

  @NonNull
  public final PaymentErrorBinding paymentError;

  @NonNull
  public final ToolbarBinding paymentToolbar;

  @NonNull
  public final WebView paymentWebView;

  private PaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardDetailsBinding creditCardDetailsInput, @NonNull LoadingBinding loading,
      @NonNull Button payButton, @NonNull PaymentErrorBinding paymentError,
      @NonNull ToolbarBinding paymentToolbar, @NonNull WebView paymentWebView) {
    this.rootView = rootView;
    this.creditCardDetailsInput = creditCardDetailsInput;
    this.loading = loading;
    this.payButton = payButton;
    this.paymentError = paymentError;
    this.paymentToolbar = paymentToolbar;
    this.paymentWebView = paymentWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the id of the child
    // that was missing. For example, if only payment_toolbar is absent, the message names
    // payment_toolbar.
    int id;
    missingId: {
      id = R.id.credit_card_details_input;
      View creditCardDetailsInput = ViewBindings.findChildViewById(rootView, id);
      if (creditCardDetailsInput == null) {
        break missingId;
      }
      // The nested bind runs before the loading lookup, so a missing child inside the card details
      // include throws with that inner id before any later child here is checked.
      CardDetailsBinding binding_creditCardDetailsInput = CardDetailsBinding.bind(creditCardDetailsInput);
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);
      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }
      id = R.id.payment_error;
      View paymentError = ViewBindings.findChildViewById(rootView, id);
      if (paymentError == null) {
        break missingId;
      }
      PaymentErrorBinding binding_paymentError = PaymentErrorBinding.bind(paymentError);
      id = R.id.payment_toolbar;
      View paymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_paymentToolbar = ToolbarBinding.bind(paymentToolbar);
      id = R.id.payment_web_view;
      WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // six children were found.
      return new PaymentBinding((ConstraintLayout) rootView, binding_creditCardDetailsInput,
          binding_loading, payButton, binding_paymentError, binding_paymentToolbar, paymentWebView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
