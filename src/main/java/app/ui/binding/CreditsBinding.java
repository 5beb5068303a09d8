/*
 * Binds a ConstraintLayout root to its credit_icon ImageView and credits_text TextView. The
 * constructor is private, so bind is the only way to build one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class CreditsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView creditIcon;
    public final TextView creditsText;
    private CreditsBinding(ConstraintLayout rootView, ImageView creditIcon, TextView creditsText) {
        this.rootView = rootView;
        this.creditIcon = creditIcon;
        this.creditsText = creditsText;
    }

    /**
     * Checks credit_icon first, then credits_text. If the icon is missing, the text is never
     * looked up and the exception names credit_icon.
     */
    public static CreditsBinding bind(View view) {
        int id;
        missingId:
        {
            id = R.id.credit_icon;
            ImageView creditIcon = ViewBindings.findChildViewById(view, id);
            if (creditIcon == null) {
                break missingId;
            }

            id = R.id.credits_text;
            TextView creditsText = ViewBindings.findChildViewById(view, id);
            if (creditsText == null) {
                break missingId;
            }

            return new CreditsBinding((ConstraintLayout) view, creditIcon, creditsText);
        }
        // Reached only by a break from the block above, with id naming the view that came back
        // null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public ConstraintLayout getRoot() { return rootView; }
}
