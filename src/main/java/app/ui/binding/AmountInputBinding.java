/*
 * Binds a ConstraintLayout root to its amount_text EditText and price_text TextView, and fails at
 * once if either child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class AmountInputBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final EditText amountText;
    public final TextView priceText;
    private AmountInputBinding(ConstraintLayout root, EditText amountText, TextView priceText) {
        this.root = root;
        this.amountText = amountText;
        this.priceText = priceText;
    }

    /**
     * Looks up amount_text, then price_text. id is reassigned before each lookup, so after a
     * failure it still holds the ID that came back null and the exception can name it.
     */
    public static AmountInputBinding bind(View view) {
        int id = R.id.amount_text;
        EditText amountText = ViewBindings.findChildViewById(view, id);
        if (amountText != null) {
            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(view, id);
            if (priceText != null) {
                // The cast throws ClassCastException if the root passed in is not a
                // ConstraintLayout.
                return new AmountInputBinding((ConstraintLayout) view, amountText, priceText);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public ConstraintLayout getRoot() { return this.root; }
}
