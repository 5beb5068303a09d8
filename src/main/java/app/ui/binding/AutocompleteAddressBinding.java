/*
 * Binds the views of an address autocomplete screen: title, description and cant-find TextViews, a
 * CTA button, a suggestions RecyclerView, a Group of views hidden on autofill, and nested bindings
 * for the text input, a steps toolbar and the loading view. bind finds each child under the given
 * root in the written order and wraps the included layouts. It then builds the instance, or throws
 * a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class AutocompleteAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputBinding addressInput;

  @NonNull
  public final TextView cantFindText;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final StepsToolbarBinding toolbar;

  /**
   * Filled from autofill_suggestions_rv; the field name and the id differ.
   */
  @NonNull
  public final RecyclerView suggestionsRecycler;

  /**
   * A ConstraintLayout Group, a View subclass that sets visibility for the views it references; it
   * is found by id like any other child.
   */
  @NonNull
  public final Group hideOnAutofillGroup;

  @NonNull
  public final LoadingBinding loading;

  private AutocompleteAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputBinding addressInput, @NonNull TextView cantFindText,
      @NonNull Button ctaButton, @NonNull TextView description, @NonNull TextView title,
      @NonNull StepsToolbarBinding toolbar, @NonNull RecyclerView suggestionsRecycler,
      @NonNull Group hideOnAutofillGroup, @NonNull LoadingBinding loading) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.cantFindText = cantFindText;
    this.ctaButton = ctaButton;
    this.description = description;
    this.title = title;
    this.toolbar = toolbar;
    this.suggestionsRecycler = suggestionsRecycler;
    this.hideOnAutofillGroup = hideOnAutofillGroup;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteAddressBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the throw after the block can name it.
    int id;
    // A break out of this block skips the return and reaches the throw; the return is the only
    // other way out.
    missingId: {
      id = R.id.address_input;
      View addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }
      // The input is wrapped in TextInputBinding from the address_input id. This is separate from
      // AccountBinding's addressInput, which uses another id and binding type.
      TextInputBinding addressInputBinding = TextInputBinding.bind(addressInput);

      id = R.id.autocomplete_address_cant_find;
      TextView cantFindText = ViewBindings.findChildViewById(rootView, id);
      if (cantFindText == null) {
        break missingId;
      }

      id = R.id.autocomplete_address_cta;
      // The generic lookup result is cast on assignment, so a non-Button view under this id throws
      // ClassCastException instead of reaching the missing-id message.
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.autocomplete_address_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.autocomplete_address_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.autocomplete_address_toolbar;
      View addressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addressToolbar == null) {
        break missingId;
      }
      StepsToolbarBinding toolbar = StepsToolbarBinding.bind(addressToolbar);

      id = R.id.autofill_suggestions_rv;
      RecyclerView suggestionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecycler == null) {
        break missingId;
      }

      id = R.id.hide_on_autofill_group;
      Group hideOnAutofillGroup = ViewBindings.findChildViewById(rootView, id);
      if (hideOnAutofillGroup == null) {
        break missingId;
      }

      id = R.id.loading;
      // Each lookup is relative to the rootView passed in, so this loading id resolves to the view
      // inside this layout.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      // Arguments must follow the constructor order. description and title are both TextViews, so
      // swapping them compiles but binds each field to the other view.
      return new AutocompleteAddressBinding((ConstraintLayout) rootView, addressInputBinding,
          cantFindText, ctaButton, description, title, toolbar, suggestionsRecycler,
          hideOnAutofillGroup, loadingBinding);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
