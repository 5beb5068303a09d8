package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

/**
 * Six address fields, each an included text input with its own nested binding.
 */
public final class AddressFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputBinding2 addressLine1;

  @NonNull
  public final TextInputBinding2 addressLine2;

  @NonNull
  public final TextInputBinding2 city;

  @NonNull
  public final TextInputBinding2 country;

  @NonNull
  public final TextInputBinding2 postcode;

  @NonNull
  public final TextInputBinding2 state;

  private AddressFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputBinding2 addressLine1, @NonNull TextInputBinding2 addressLine2,
      @NonNull TextInputBinding2 city, @NonNull TextInputBinding2 country,
      @NonNull TextInputBinding2 postcode, @NonNull TextInputBinding2 state) {
    this.rootView = rootView;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.city = city;
    this.country = country;
    this.postcode = postcode;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    // Each input is bound right after it is found. A missing edit text inside city_input throws
    // before country_input is looked up.
    missingId: {
      id = R.id.address_line_1_input;
      View addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }
      // The nested bind searches only inside this input, so all six inputs can reuse the same
      // child id.
      TextInputBinding2 binding_addressLine1 = TextInputBinding2.bind(addressLine1);

      id = R.id.address_line_2_input;
      View addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }
      TextInputBinding2 binding_addressLine2 = TextInputBinding2.bind(addressLine2);

      id = R.id.city_input;
      View city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }
      TextInputBinding2 binding_city = TextInputBinding2.bind(city);

      id = R.id.country_input;
      View country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }
      TextInputBinding2 binding_country = TextInputBinding2.bind(country);

      id = R.id.postcode_input;
      View postcode = ViewBindings.findChildViewById(rootView, id);
      if (postcode == null) {
        break missingId;
      }
      TextInputBinding2 binding_postcode = TextInputBinding2.bind(postcode);

      id = R.id.state_input;
      View state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }
      TextInputBinding2 binding_state = TextInputBinding2.bind(state);

      // All six arguments share one type. Swapping two still compiles and binds the wrong field,
      // so this order must match the constructor.
      return new AddressFormBinding((ConstraintLayout) rootView, binding_addressLine1,
          binding_addressLine2, binding_city, binding_country, binding_postcode, binding_state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
