/*
 * Binds a top-up coupon ConstraintLayout to its credit icon ImageView and two TextViews for
 * description and price. All three must be present, or bind throws NullPointerException naming the
 * missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class TopUpCouponBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView creditIcon;
    public final TextView descriptionText;
    public final TextView priceText;
    private TopUpCouponBinding(ConstraintLayout root, ImageView creditIcon, TextView descriptionText, TextView priceText) {
        this.root = root;
        this.creditIcon = creditIcon;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
    }

    /**
     * Lookups go icon, description, then price, each nested in the previous check. id is
     * reassigned before each, so after a failure it names the view that came back null, for
     * example top_up_coupon_price when only the price is absent.
     */
    public static TopUpCouponBinding bind(View view) {
        int id = R.id.top_up_coupon_credit_icon;
        ImageView creditIcon = ViewBindings.findChildViewById(view, id);
        if (creditIcon != null) {
            id = R.id.top_up_coupon_description;
            TextView descriptionText = ViewBindings.findChildViewById(view, id);
            if (descriptionText != null) {
                id = R.id.top_up_coupon_price;
                TextView priceText = ViewBindings.findChildViewById(view, id);
                if (priceText != null) {
                    // The cast requires the root view to be a ConstraintLayout and throws
                    // ClassCastException otherwise.
                    return new TopUpCouponBinding((ConstraintLayout) view, creditIcon, descriptionText, priceText);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public ConstraintLayout getRoot() { return this.root; }
}
