/*
 * Binds a ConstraintLayout root to a coupon_products_rv RecyclerView and a coupon_products_title
 * TextView, and throws NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class CouponProductsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView couponProductsList;

    public final TextView couponProductsTitle;

    private CouponProductsBinding(
            ConstraintLayout rootView,
            RecyclerView couponProductsList,
            TextView couponProductsTitle) {
        this.rootView = rootView;
        this.couponProductsList = couponProductsList;
        this.couponProductsTitle = couponProductsTitle;
    }

    public static CouponProductsBinding bind(View view) {
        int id;
        // The labeled block replaces nesting: each failed lookup breaks out to the throw below
        // with id still set to the ID that returned null. The label and the later local variable
        // share the name missingId, which Java allows because labels have their own namespace.
        missingId:
        {
            id = R.id.coupon_products_rv;
            RecyclerView couponProductsList = ViewBindings.findChildViewById(view, id);
            if (couponProductsList == null) {
                break missingId;
            }

            id = R.id.coupon_products_title;
            TextView couponProductsTitle = ViewBindings.findChildViewById(view, id);
            if (couponProductsTitle == null) {
                break missingId;
            }

            // Returning from inside the block is the only way past the throw.
            return new CouponProductsBinding((ConstraintLayout) view, couponProductsList,
                couponProductsTitle);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public ConstraintLayout getRoot() { return rootView; }
}
