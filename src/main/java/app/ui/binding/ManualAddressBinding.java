/*
 * Binds the manual-address screen: a ConstraintLayout root holding a loading view, a
 * call-to-action Button, a title TextView, a steps toolbar and an address form. The loading view,
 * toolbar and form are wrapped in their own sub-bindings. bind resolves the children once in a
 * fixed order and throws NullPointerException naming the first ID it cannot find. The constructor
 * is private, so no instance exists with a missing child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class ManualAddressBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final LoadingBinding loadingView;
    public final Button ctaButton;
    public final TextView titleText;
    public final StepsToolbarBinding toolbar;
    public final AddressFormBinding addressInput;
    private ManualAddressBinding(ConstraintLayout root, LoadingBinding loadingView, Button ctaButton, TextView titleText, StepsToolbarBinding toolbar, AddressFormBinding addressInput) {
        this.root = root;
        this.loadingView = loadingView;
        this.ctaButton = ctaButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.addressInput = addressInput;
    }

    /**
     * The order is loading, manual_address_cta, manual_address_title, manual_address_toolbar, then
     * widget_address_input. Each sub-binding's bind runs as soon as its container is found, before
     * the next ID is searched.
     */
    public static ManualAddressBinding bind(View view) {
        int id = R.id.loading;
        View _loadingView = ViewBindings.findChildViewById(view, id);
        if (_loadingView != null) {
            LoadingBinding loadingView = LoadingBinding.bind(_loadingView);
            id = R.id.manual_address_cta;
            // Unlike the toolbar and address form, the CTA is typed directly as Button, so the
            // view under manual_address_cta must be a Button or a subclass.
            Button ctaButton = ViewBindings.findChildViewById(view, id);
            if (ctaButton != null) {
                id = R.id.manual_address_title;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.manual_address_toolbar;
                    View _toolbar = ViewBindings.findChildViewById(view, id);
                    if (_toolbar != null) {
                        StepsToolbarBinding toolbar = StepsToolbarBinding.bind(_toolbar);
                        id = R.id.widget_address_input;
                        View _addressInput = ViewBindings.findChildViewById(view, id);
                        if (_addressInput != null) {
                            AddressFormBinding addressInput = AddressFormBinding.bind(_addressInput);
                            return new ManualAddressBinding((ConstraintLayout) view, loadingView, ctaButton, titleText, toolbar, addressInput);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. id is whatever was last assigned, for example the
        // title ID if the CTA was found but the title was not.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public ConstraintLayout getRoot() { return this.root; }
}
