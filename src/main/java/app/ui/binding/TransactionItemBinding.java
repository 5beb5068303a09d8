/*
 * Binds a transaction item layout: a ConstraintLayout root with amount, description and time
 * TextViews and a credit icon ImageView. bind walks the four IDs in order inside a labeled block
 * and throws NullPointerException naming the first one absent. Otherwise it returns a binding
 * whose public final fields hold the found views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class TransactionItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView amountText;
    public final ImageView creditIcon;
    public final TextView descriptionText;
    public final TextView timeText;
    private TransactionItemBinding(ConstraintLayout rootView, TextView amountText, ImageView creditIcon, TextView descriptionText, TextView timeText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.creditIcon = creditIcon;
        this.descriptionText = descriptionText;
        this.timeText = timeText;
    }

    public static TransactionItemBinding bind(View view) {
        int id;
        // Each break exits the block with id set to the ID whose lookup returned null and skips
        // every later lookup. For example, a missing transaction_credit_icon means
        // transaction_description and transaction_time are never searched.
        missingId:
        {
            id = R.id.transaction_amount;
            TextView amountText = ViewBindings.findChildViewById(view, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.transaction_credit_icon;
            ImageView creditIcon = ViewBindings.findChildViewById(view, id);
            if (creditIcon == null) {
                break missingId;
            }

            id = R.id.transaction_description;
            TextView descriptionText = ViewBindings.findChildViewById(view, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.transaction_time;
            TextView timeText = ViewBindings.findChildViewById(view, id);
            if (timeText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The root must be a ConstraintLayout
            // for the cast.
            return new TransactionItemBinding((ConstraintLayout) view, amountText, creditIcon,
                descriptionText, timeText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public ConstraintLayout getRoot() { return rootView; }
}
