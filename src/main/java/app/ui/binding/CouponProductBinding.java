/*
 * Binds a coupon product layout with a ConstraintLayout root and five direct widgets: a buy
 * button, discount, price and title text views, and an image. bind searches for them in a fixed
 * order and returns the binding only if every one is found; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class CouponProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView title;

  private CouponProductBinding(@NonNull ConstraintLayout rootView, @NonNull Button buyButton,
      @NonNull TextView discountText, @NonNull ImageView image, @NonNull TextView priceText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.discountText = discountText;
    this.image = image;
    this.priceText = priceText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout; that cast runs only after all five lookups succeed.
   */
  @NonNull
  public static CouponProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // The declared type of each local sets the type findChildViewById returns, so a view with
      // the right id but an incompatible class fails with ClassCastException at this assignment
      // rather than at the null check.
      id = R.id.coupon_product_buy_button;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.coupon_product_discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.coupon_product_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Discount text is looked up before price text, so when both are absent the reported id is
      // coupon_product_discount_text.
      id = R.id.coupon_product_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.coupon_product_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CouponProductBinding((ConstraintLayout) rootView, buyButton, discountText, image,
          priceText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
