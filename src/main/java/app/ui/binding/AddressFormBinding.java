/*
 * Holds typed references to an address form whose root is a ConstraintLayout and whose six fields
 * are each wrapped in a TextInputBinding. The static bind method looks up the fields one id at a
 * time in a fixed order, binds each nested input as soon as it is found, and builds the object
 * only once all six are present. If any lookup returns null, the id being searched at that moment
 * is turned into its resource name and thrown in a NullPointerException, so later fields are never
 * looked up.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

/**
 * Instances exist only through bind, since the constructor is private, and every field is final
 * and set once.
 */
public final class AddressFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputBinding addressLine1Input;

  @NonNull
  public final TextInputBinding addressLine2Input;

  @NonNull
  public final TextInputBinding cityInput;

  @NonNull
  public final TextInputBinding countryInput;

  @NonNull
  public final TextInputBinding postcodeInput;

  @NonNull
  public final TextInputBinding stateInput;

  private AddressFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputBinding addressLine1, @NonNull TextInputBinding addressLine2,
      @NonNull TextInputBinding city, @NonNull TextInputBinding country,
      @NonNull TextInputBinding postcode, @NonNull TextInputBinding state) {
    this.rootView = rootView;
    this.addressLine1Input = addressLine1;
    this.addressLine2Input = addressLine2;
    this.cityInput = city;
    this.countryInput = country;
    this.postcodeInput = postcode;
    this.stateInput = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing all six input ids; the cast
   * happens only after every lookup succeeds, so a wrong root type surfaces as ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both city and state absent, the break
      // happens at city_input and state_input is never searched.
      id = R.id.address_line_1_input;
      View addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }
      TextInputBinding binding_addressLine1 = TextInputBinding.bind(addressLine1);

      id = R.id.address_line_2_input;
      View addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }
      TextInputBinding binding_addressLine2 = TextInputBinding.bind(addressLine2);

      id = R.id.city_input;
      View city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }
      TextInputBinding binding_city = TextInputBinding.bind(city);

      id = R.id.country_input;
      View country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }
      TextInputBinding binding_country = TextInputBinding.bind(country);

      id = R.id.postcode_input;
      View postcode = ViewBindings.findChildViewById(rootView, id);
      if (postcode == null) {
        break missingId;
      }
      TextInputBinding binding_postcode = TextInputBinding.bind(postcode);

      id = R.id.state_input;
      View state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }
      TextInputBinding binding_state = TextInputBinding.bind(state);

      return new AddressFormBinding((ConstraintLayout) rootView, binding_addressLine1,
          binding_addressLine2, binding_city, binding_country, binding_postcode, binding_state);
    }
    // getResourceName turns the int id into a readable name such as package:id/city_input for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
