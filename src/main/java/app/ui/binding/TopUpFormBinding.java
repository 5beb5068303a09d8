/*
 * Binds a top-up form under a ConstraintLayout root with seven members. One is a ConstraintLayout
 * Group, four are nested bindings (quantity, amount input, coupon product and toolbar), and two
 * are plain views (a button and a text view). bind checks the ids in field order, calls each
 * nested bind as soon as its view is found, and throws a NullPointerException naming the first
 * absent id. The amount-input and toolbar nested bindings are also used by the transfer screen,
 * and the toolbar one by the card view screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class TopUpFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group couponProductGroup;

  @NonNull
  public final QuantityBinding quantitySelector;

  @NonNull
  public final AmountInputBinding topUpAmount;

  @NonNull
  public final TopUpCouponBinding topUpCouponProduct;

  @NonNull
  public final Button topUpCta;

  @NonNull
  public final TextView topUpCurrentlyAvailableText;

  @NonNull
  public final ToolbarBinding topUpToolbar;

  private TopUpFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group couponProductGroup, @NonNull QuantityBinding quantitySelector,
      @NonNull AmountInputBinding topUpAmount, @NonNull TopUpCouponBinding topUpCouponProduct,
      @NonNull Button topUpCta, @NonNull TextView topUpCurrentlyAvailableText,
      @NonNull ToolbarBinding topUpToolbar) {
    this.rootView = rootView;
    this.couponProductGroup = couponProductGroup;
    this.quantitySelector = quantitySelector;
    this.topUpAmount = topUpAmount;
    this.topUpCouponProduct = topUpCouponProduct;
    this.topUpCta = topUpCta;
    this.topUpCurrentlyAvailableText = topUpCurrentlyAvailableText;
    this.topUpToolbar = topUpToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUpFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coupon_product_group;
      // A Group is itself a View, so it is found by id like any other child; changing its
      // visibility applies to the views it references within the ConstraintLayout.
      Group couponProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponProductGroup == null) {
        break missingId;
      }

      id = R.id.quantity_selector;
      View quantitySelector = ViewBindings.findChildViewById(rootView, id);
      if (quantitySelector == null) {
        break missingId;
      }
      // quantity_selector is wrapped in QuantityBinding immediately, so a failure inside that
      // nested bind surfaces before top_up_amount is looked up.
      QuantityBinding binding_quantitySelector = QuantityBinding.bind(quantitySelector);

      id = R.id.top_up_amount;
      View topUpAmount = ViewBindings.findChildViewById(rootView, id);
      if (topUpAmount == null) {
        break missingId;
      }
      // The top-up amount field is an AmountInputBinding, the same kind TransferBinding uses for
      // transfer_amount.
      AmountInputBinding binding_topUpAmount = AmountInputBinding.bind(topUpAmount);

      id = R.id.top_up_coupon_product;
      View topUpCouponProduct = ViewBindings.findChildViewById(rootView, id);
      if (topUpCouponProduct == null) {
        break missingId;
      }
      // The coupon product view gets its own nested binding, separate from the Group above even if
      // that Group references it.
      TopUpCouponBinding binding_topUpCouponProduct = TopUpCouponBinding.bind(topUpCouponProduct);

      id = R.id.top_up_cta;
      Button topUpCta = ViewBindings.findChildViewById(rootView, id);
      if (topUpCta == null) {
        break missingId;
      }

      id = R.id.top_up_currently_available_text;
      TextView topUpCurrentlyAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (topUpCurrentlyAvailableText == null) {
        break missingId;
      }

      id = R.id.top_up_toolbar;
      View topUpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topUpToolbar == null) {
        break missingId;
      }
      // top_up_toolbar is looked up last, so if it is the only absent id, all four other nested
      // binds have already run.
      ToolbarBinding binding_topUpToolbar = ToolbarBinding.bind(topUpToolbar);

      // The constructor order puts the Group first and the toolbar last; the four nested bindings
      // have distinct types, so swapping any two of them would not compile.
      return new TopUpFormBinding((ConstraintLayout) rootView, couponProductGroup,
          binding_quantitySelector, binding_topUpAmount, binding_topUpCouponProduct, topUpCta,
          topUpCurrentlyAvailableText, binding_topUpToolbar);
    }
    // For example, if top_up_cta is missing, id holds R.id.top_up_cta and its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
