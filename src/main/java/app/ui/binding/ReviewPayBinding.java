/*
 * Binds the review-and-pay layout. It holds label and amount texts for card, nickname, credits,
 * fee, subtotal, summary and total, along with five divider views, a payment-methods RecyclerView,
 * a fee info icon with its own click target, and two includes: the loading overlay and a toolbar.
 * bind checks twenty-two ids in declaration order, wrapping loading and the toolbar through their
 * own bind methods as soon as each is found. It builds the object only when every check passes.
 * The binding holds views only, never the amounts themselves.
 */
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

public final class ReviewPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five divider fields are plain Views, so bind only requires each id to exist, whatever its
   * widget class.
   */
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

  /**
   * Wraps the included loading layout as a LoadingBinding; its loading_animation child is also
   * required and is checked when bind reaches loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView paymentMethodsRv;

  @NonNull
  public final TextView reviewPayCard;

  @NonNull
  public final TextView reviewPayCardNickname;

  @NonNull
  public final TextView reviewPayCreditsAmount;

  @NonNull
  public final TextView reviewPayFee;

  @NonNull
  public final TextView reviewPayFeeAmount;

  /**
   * A bare View with its own id, next to the fee label and info icon; it is required like every
   * other field.
   */
  @NonNull
  public final View reviewPayFeeClickTarget;

  @NonNull
  public final ImageView reviewPayFeeInfo;

  @NonNull
  public final TextView reviewPayPaymentMethodTitle;

  @NonNull
  public final TextView reviewPaySubtotal;

  @NonNull
  public final TextView reviewPaySubtotalAmount;

  @NonNull
  public final TextView reviewPaySummary;

  @NonNull
  public final TextView reviewPaySummaryCredits;

  /**
   * Wraps the included toolbar as a ToolbarBinding, built through ToolbarBinding.bind, which
   * applies its own required-child checks.
   */
  @NonNull
  public final ToolbarBinding reviewPayToolbar;

  @NonNull
  public final TextView reviewPayTotal;

  @NonNull
  public final TextView reviewPayTotalAmount;

  /**
   * Parameters follow the field order exactly. Long runs share a type (mostly TextView), so
   * swapping two arguments would compile and assign the wrong views; the final call in bind must
   * stay aligned with this list.
   */
  private ReviewPayBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerCard,
      @NonNull View dividerCredits, @NonNull View dividerFee, @NonNull View dividerSubtotal,
      @NonNull View dividerTotal, @NonNull LoadingBinding loading,
      @NonNull RecyclerView paymentMethodsRv, @NonNull TextView reviewPayCard,
      @NonNull TextView reviewPayCardNickname, @NonNull TextView reviewPayCreditsAmount,
      @NonNull TextView reviewPayFee, @NonNull TextView reviewPayFeeAmount,
      @NonNull View reviewPayFeeClickTarget, @NonNull ImageView reviewPayFeeInfo,
      @NonNull TextView reviewPayPaymentMethodTitle, @NonNull TextView reviewPaySubtotal,
      @NonNull TextView reviewPaySubtotalAmount, @NonNull TextView reviewPaySummary,
      @NonNull TextView reviewPaySummaryCredits, @NonNull ToolbarBinding reviewPayToolbar,
      @NonNull TextView reviewPayTotal, @NonNull TextView reviewPayTotalAmount) {
    this.rootView = rootView;
    this.dividerCard = dividerCard;
    this.dividerCredits = dividerCredits;
    this.dividerFee = dividerFee;
    this.dividerSubtotal = dividerSubtotal;
    this.dividerTotal = dividerTotal;
    this.loading = loading;
    this.paymentMethodsRv = paymentMethodsRv;
    this.reviewPayCard = reviewPayCard;
    this.reviewPayCardNickname = reviewPayCardNickname;
    this.reviewPayCreditsAmount = reviewPayCreditsAmount;
    this.reviewPayFee = reviewPayFee;
    this.reviewPayFeeAmount = reviewPayFeeAmount;
    this.reviewPayFeeClickTarget = reviewPayFeeClickTarget;
    this.reviewPayFeeInfo = reviewPayFeeInfo;
    this.reviewPayPaymentMethodTitle = reviewPayPaymentMethodTitle;
    this.reviewPaySubtotal = reviewPaySubtotal;
    this.reviewPaySubtotalAmount = reviewPaySubtotalAmount;
    this.reviewPaySummary = reviewPaySummary;
    this.reviewPaySummaryCredits = reviewPaySummaryCredits;
    this.reviewPayToolbar = reviewPayToolbar;
    this.reviewPayTotal = reviewPayTotal;
    this.reviewPayTotalAmount = reviewPayTotalAmount;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.divider_card;
      // divider_card is checked first. A root from an unrelated layout that has none of these ids
      // is therefore reported as missing divider_card.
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
      // If the loading include exists but lacks its animation, the exception names
      // loading_animation, and the payment list and all later views are never looked up.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.payment_methods_rv;
      RecyclerView paymentMethodsRv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRv == null) {
        break missingId;
      }

      id = R.id.review_pay_card;
      TextView reviewPayCard = ViewBindings.findChildViewById(rootView, id);
      if (reviewPayCard == null) {
        break missingId;
      }

      id = R.id.review_pay_card_nickname;
      TextView reviewPayCardNickname = ViewBindings.findChildViewById(rootView, id);
      if (reviewPayCardNickname == null) {
        break missingId;
      }

      id = R.id.review_pay_credits_amount;
      TextView reviewPayCreditsAmount = ViewBindings.findChildViewById(rootView, id);
      if (reviewPayCreditsAmount == null) {
        break missingId;
      }

      id = R.id.review_pay_fee;
      TextView reviewPayFee = ViewBindings.findChildViewById(rootView, id);
      if (reviewPayFee == null) {
        break missingId;
      }

      id = R.id.review_pay_fee_amount;
      TextView reviewPayFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (reviewPayFeeAmount == null) {
        break missingId;
      }

      id = R.id.review_pay_fee_click_target;
      View reviewPayFeeClickTarget = ViewBindings.findChildViewById(rootView, id);
      if (reviewPayFeeClickTarget == null) {
        break missingId;
      }

      id = R.id.review_pay_fee_info;
      // The fee info view must be an ImageView; a different class fails with ClassCastException at
      // this assignment, before the null check.
      ImageView reviewPayFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (reviewPayFeeInfo == null) {
        break missingId;
      }

      id = R.id.review_pay_payment_method_title;
      TextView reviewPayPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewPayPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.review_pay_subtotal;
      TextView reviewPaySubtotal = ViewBindings.findChildViewById(rootView, id);
      if (reviewPaySubtotal == null) {
        break missingId;
      }

      id = R.id.review_pay_subtotal_amount;
      TextView reviewPaySubtotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (reviewPaySubtotalAmount == null) {
        break missingId;
      }

      id = R.id.review_pay_summary;
      TextView reviewPaySummary = ViewBindings.findChildViewById(rootView, id);
      if (reviewPaySummary == null) {
        break missingId;
      }

      id = R.id.review_pay_summary_credits;
      TextView reviewPaySummaryCredits = ViewBindings.findChildViewById(rootView, id);
      if (reviewPaySummaryCredits == null) {
        break missingId;
      }

      id = R.id.review_pay_toolbar;
      View reviewPayToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reviewPayToolbar == null) {
        break missingId;
      }
      // As with loading, a toolbar include that lacks its own required children throws from inside
      // ToolbarBinding.bind, naming the inner id.
      ToolbarBinding binding_reviewPayToolbar = ToolbarBinding.bind(reviewPayToolbar);

      id = R.id.review_pay_total;
      TextView reviewPayTotal = ViewBindings.findChildViewById(rootView, id);
      if (reviewPayTotal == null) {
        break missingId;
      }

      id = R.id.review_pay_total_amount;
      TextView reviewPayTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (reviewPayTotalAmount == null) {
        break missingId;
      }

      // Passes the two nested bindings, not the raw include views found above, in the
      // constructor's parameter order.
      return new ReviewPayBinding((ConstraintLayout) rootView, dividerCard, dividerCredits,
          dividerFee, dividerSubtotal, dividerTotal, binding_loading, paymentMethodsRv,
          reviewPayCard, reviewPayCardNickname, reviewPayCreditsAmount, reviewPayFee,
          reviewPayFeeAmount, reviewPayFeeClickTarget, reviewPayFeeInfo,
          reviewPayPaymentMethodTitle, reviewPaySubtotal, reviewPaySubtotalAmount, reviewPaySummary,
          reviewPaySummaryCredits, binding_reviewPayToolbar, reviewPayTotal, reviewPayTotalAmount);
    }
    // Example: if every view up to review_pay_total is present but review_pay_total_amount is
    // absent, id is left at that last id, so the message names review_pay_total_amount in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
