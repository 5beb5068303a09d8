package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritro.cashless.visitor.ras2023.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the review and pay screen. It holds the credits, fee, subtotal and total rows, the
 * card details and a payment method list, plus the included loading and toolbar layouts. All 22
 * children are required; there is no partial binding.
 */
public final class QuanoFenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerCard;

  @NonNull
  public final View dividerCredits;

  @NonNull
  public final View dividerFee;

  @NonNull
  public final View dividerSubtotal;

  @NonNull
  public final View dividerTotal;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView paymentMethodsRv;

  @NonNull
  public final TextView quanoFenCard;

  @NonNull
  public final TextView quanoFenCardNickname;

  @NonNull
  public final TextView quanoFenCreditsAmount;

  @NonNull
  public final TextView quanoFenFee;

  @NonNull
  public final TextView quanoFenFeeAmount;

  @NonNull
  public final View quanoFenFeeClickTarget;

  @NonNull
  public final ImageView quanoFenFeeInfo;

  @NonNull
  public final TextView quanoFenPaymentMethodTitle;

  @NonNull
  public final TextView quanoFenSubtotal;

  @NonNull
  public final TextView quanoFenSubtotalAmount;

  @NonNull
  public final TextView quanoFenSummary;

  @NonNull
  public final TextView quanoFenSummaryCredits;

  @NonNull
  public final ToolbarBinding quanoFenToolbar;

  @NonNull
  public final TextView quanoFenTotal;

  @NonNull
  public final TextView quanoFenTotalAmount;

  /**
   * The constructor is private, so instances come only from bind. Every field has therefore been
   * checked non-null before it is stored.
   */
  private QuanoFenBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerCard,
      @NonNull View dividerCredits, @NonNull View dividerFee, @NonNull View dividerSubtotal,
      @NonNull View dividerTotal, @NonNull LoadingBinding loading,
      @NonNull RecyclerView paymentMethodsRv, @NonNull TextView quanoFenCard,
      @NonNull TextView quanoFenCardNickname, @NonNull TextView quanoFenCreditsAmount,
      @NonNull TextView quanoFenFee, @NonNull TextView quanoFenFeeAmount,
      @NonNull View quanoFenFeeClickTarget, @NonNull ImageView quanoFenFeeInfo,
      @NonNull TextView quanoFenPaymentMethodTitle, @NonNull TextView quanoFenSubtotal,
      @NonNull TextView quanoFenSubtotalAmount, @NonNull TextView quanoFenSummary,
      @NonNull TextView quanoFenSummaryCredits, @NonNull ToolbarBinding quanoFenToolbar,
      @NonNull TextView quanoFenTotal, @NonNull TextView quanoFenTotalAmount) {
    this.rootView = rootView;
    this.dividerCard = dividerCard;
    this.dividerCredits = dividerCredits;
    this.dividerFee = dividerFee;
    this.dividerSubtotal = dividerSubtotal;
    this.dividerTotal = dividerTotal;
    this.loading = loading;
    this.paymentMethodsRv = paymentMethodsRv;
    this.quanoFenCard = quanoFenCard;
    this.quanoFenCardNickname = quanoFenCardNickname;
    this.quanoFenCreditsAmount = quanoFenCreditsAmount;
    this.quanoFenFee = quanoFenFee;
    this.quanoFenFeeAmount = quanoFenFeeAmount;
    this.quanoFenFeeClickTarget = quanoFenFeeClickTarget;
    this.quanoFenFeeInfo = quanoFenFeeInfo;
    this.quanoFenPaymentMethodTitle = quanoFenPaymentMethodTitle;
    this.quanoFenSubtotal = quanoFenSubtotal;
    this.quanoFenSubtotalAmount = quanoFenSubtotalAmount;
    this.quanoFenSummary = quanoFenSummary;
    this.quanoFenSummaryCredits = quanoFenSummaryCredits;
    this.quanoFenToolbar = quanoFenToolbar;
    this.quanoFenTotal = quanoFenTotal;
    this.quanoFenTotalAmount = quanoFenTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Children are looked up in field order, and the first missing one ends the block with its id.
   * When several are absent, only the earliest in this order is reported.
   */
  @NonNull
  public static QuanoFenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The five dividers are typed as plain View, so only their presence is checked, not their
      // class.
      id = R.id.divider_card;
      View dividerCard = ViewBindings.findChildViewById(rootView, id);
      if (dividerCard == null) {
        break missingId;
      }

      id = R.id.divider_credits;
      View dividerCredits = ViewBindings.findChildViewById(rootView, id);
      if (dividerCredits == null) {
        break missingId;
      }

      id = R.id.divider_fee;
      View dividerFee = ViewBindings.findChildViewById(rootView, id);
      if (dividerFee == null) {
        break missingId;
      }

      id = R.id.divider_subtotal;
      View dividerSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (dividerSubtotal == null) {
        break missingId;
      }

      id = R.id.divider_total;
      View dividerTotal = ViewBindings.findChildViewById(rootView, id);
      if (dividerTotal == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The include is bound at once. A missing loading_animation inside it throws here with that
      // inner id, before payment_methods_rv and every later child are checked.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.payment_methods_rv;
      RecyclerView paymentMethodsRv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRv == null) {
        break missingId;
      }

      id = R.id.review_pay_card;
      TextView quanoFenCard = ViewBindings.findChildViewById(rootView, id);
      if (quanoFenCard == null) {
        break missingId;
      }

      id = R.id.review_pay_card_nickname;
      TextView quanoFenCardNickname = ViewBindings.findChildViewById(rootView, id);
      if (quanoFenCardNickname == null) {
        break missingId;
      }

      id = R.id.review_pay_credits_amount;
      TextView quanoFenCreditsAmount = ViewBindings.findChildViewById(rootView, id);
      if (quanoFenCreditsAmount == null) {
        break missingId;
      }

      id = R.id.review_pay_fee;
      TextView quanoFenFee = ViewBindings.findChildViewById(rootView, id);
      if (quanoFenFee == null) {
        break missingId;
      }

      id = R.id.review_pay_fee_amount;
      TextView quanoFenFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (quanoFenFeeAmount == null) {
        break missingId;
      }

      // This child is a plain View like the dividers, so any view class can carry this id.
      id = R.id.review_pay_fee_click_target;
      View quanoFenFeeClickTarget = ViewBindings.findChildViewById(rootView, id);
      if (quanoFenFeeClickTarget == null) {
        break missingId;
      }

      id = R.id.review_pay_fee_info;
      ImageView quanoFenFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (quanoFenFeeInfo == null) {
        break missingId;
      }

      id = R.id.review_pay_payment_method_title;
      TextView quanoFenPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (quanoFenPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.review_pay_subtotal;
      TextView quanoFenSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (quanoFenSubtotal == null) {
        break missingId;
      }

      id = R.id.review_pay_subtotal_amount;
      TextView quanoFenSubtotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (quanoFenSubtotalAmount == null) {
        break missingId;
      }

      id = R.id.review_pay_summary;
      TextView quanoFenSummary = ViewBindings.findChildViewById(rootView, id);
      if (quanoFenSummary == null) {
        break missingId;
      }

      id = R.id.review_pay_summary_credits;
      TextView quanoFenSummaryCredits = ViewBindings.findChildViewById(rootView, id);
      if (quanoFenSummaryCredits == null) {
        break missingId;
      }

      id = R.id.review_pay_toolbar;
      View quanoFenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (quanoFenToolbar == null) {
        break missingId;
      }
      // The toolbar include is bound through ToolbarBinding, and that binding checks its own
      // required children here. Its failures name the inner id, not review_pay_toolbar.
      ToolbarBinding binding_quanoFenToolbar = ToolbarBinding.bind(quanoFenToolbar);

      id = R.id.review_pay_total;
      TextView quanoFenTotal = ViewBindings.findChildViewById(rootView, id);
      if (quanoFenTotal == null) {
        break missingId;
      }

      id = R.id.review_pay_total_amount;
      TextView quanoFenTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (quanoFenTotalAmount == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share the TextView
      // type, so a swap still compiles and binds the wrong view to a field.
      return new QuanoFenBinding((ConstraintLayout) rootView, dividerCard, dividerCredits,
          dividerFee, dividerSubtotal, dividerTotal, binding_loading, paymentMethodsRv,
          quanoFenCard, quanoFenCardNickname, quanoFenCreditsAmount, quanoFenFee,
          quanoFenFeeAmount, quanoFenFeeClickTarget, quanoFenFeeInfo,
          quanoFenPaymentMethodTitle, quanoFenSubtotal, quanoFenSubtotalAmount, quanoFenSummary,
          quanoFenSummaryCredits, binding_quanoFenToolbar, quanoFenTotal, quanoFenTotalAmount);
    }
    // Example message text: "Missing required view with ID: package:id/review_pay_total".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
