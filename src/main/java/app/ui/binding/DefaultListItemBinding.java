/*
 * Binds a list-item ConstraintLayout to two ImageViews (left and right) and two TextViews (main
 * and right). All four are resolved once in bind and held in public final fields, and bind throws
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class DefaultListItemBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final TextView text;
    public final TextView textRight;
    private DefaultListItemBinding(ConstraintLayout root, ImageView imageLeft, ImageView imageRight, TextView text, TextView textRight) {
        this.root = root;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.text = text;
        this.textRight = textRight;
    }

    /**
     * Lookups run left image, right image, text, then right text. Each nested if runs only when
     * the previous view was found, and id is overwritten just before each lookup so the throw
     * below reports the first missing one.
     */
    public static DefaultListItemBinding bind(View view) {
        int id = R.id.default_list_item_image_left;
        ImageView imageLeft = ViewBindings.findChildViewById(view, id);
        if (imageLeft != null) {
            id = R.id.default_list_item_image_right;
            ImageView imageRight = ViewBindings.findChildViewById(view, id);
            if (imageRight != null) {
                id = R.id.default_list_item_text;
                TextView text = ViewBindings.findChildViewById(view, id);
                if (text != null) {
                    id = R.id.default_list_item_text_right;
                    TextView textRight = ViewBindings.findChildViewById(view, id);
                    if (textRight != null) {
                        // All four children exist here. The cast requires the root itself to be a
                        // ConstraintLayout.
                        return new DefaultListItemBinding((ConstraintLayout) view, imageLeft, imageRight, text, textRight);
                    }
                }
            }
        }
        // For example, if only default_list_item_text_right is absent, id holds that ID and the
        // message ends with its resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public ConstraintLayout getRoot() { return this.root; }
}
