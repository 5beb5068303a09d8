/*
 * Binds the card-details layout: a ConstraintLayout root holding a CVV, an expiry, a name and a
 * number field, each a TextInputBinding, plus a title TextView and a center Guideline. The
 * constructor is private, so bind is the only way to build an instance. It resolves every child
 * once and stores it in final fields, so callers read the public fields instead of searching the
 * tree again. A missing child stops the lookup and raises a NullPointerException carrying that
 * child's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

/**
 * Credit card details
 */
public final class CardDetailsBinding implements ViewBinding {
    /**
     * root is kept private and exposed only through getRoot, which satisfies ViewBinding.
     */
    private final ConstraintLayout root;
    public final TextInputBinding cvvField;
    public final TextInputBinding expiryField;
    public final TextInputBinding nameField;
    public final TextInputBinding numberField;
    public final TextView titleText;
    /**
     * centerGuideline is required even though it holds no content, so a layout without
     * center_guideline fails to bind.
     */
    public final Guideline centerGuideline;
    private CardDetailsBinding(ConstraintLayout root, TextInputBinding cvvField, TextInputBinding expiryField, TextInputBinding nameField, TextInputBinding numberField, TextView titleText, Guideline centerGuideline) {
        this.root = root;
        this.cvvField = cvvField;
        this.expiryField = expiryField;
        this.nameField = nameField;
        this.numberField = numberField;
        this.titleText = titleText;
        this.centerGuideline = centerGuideline;
    }

    /**
     * Looks up cvv, expiry, name, number, title and guideline in that order, and the exception
     * names the first ID that is absent. All four input fields share TextInputBinding, so each
     * needs its own container ID to tell them apart.
     */
    public static CardDetailsBinding bind(View view) {
        int id = R.id.card_details_cvv;
        View _cvvField = ViewBindings.findChildViewById(view, id);
        if (_cvvField != null) {
            // Each field's TextInputBinding is built as soon as its container is found, before
            // the next field is searched.
            TextInputBinding cvvField = TextInputBinding.bind(_cvvField);
            id = R.id.card_details_expiry;
            View _expiryField = ViewBindings.findChildViewById(view, id);
            if (_expiryField != null) {
                TextInputBinding expiryField = TextInputBinding.bind(_expiryField);
                id = R.id.card_details_name;
                View _nameField = ViewBindings.findChildViewById(view, id);
                if (_nameField != null) {
                    TextInputBinding nameField = TextInputBinding.bind(_nameField);
                    id = R.id.card_details_number;
                    View _numberField = ViewBindings.findChildViewById(view, id);
                    if (_numberField != null) {
                        TextInputBinding numberField = TextInputBinding.bind(_numberField);
                        id = R.id.card_details_title;
                        TextView titleText = ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = R.id.center_guideline;
                            Guideline centerGuideline = ViewBindings.findChildViewById(view, id);
                            if (centerGuideline != null) {
                                // Reached only when all six lookups succeeded. The cast assumes
                                // the root is a ConstraintLayout and throws ClassCastException
                                // otherwise.
                                return new CardDetailsBinding((ConstraintLayout) view, cvvField, expiryField, nameField, numberField, titleText, centerGuideline);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int ID into its full resource name for the message. For
        // example, with cvv and expiry found but no card_details_name, id still holds
        // card_details_name, and the number, title and guideline are never searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public ConstraintLayout getRoot() { return this.root; }
}
