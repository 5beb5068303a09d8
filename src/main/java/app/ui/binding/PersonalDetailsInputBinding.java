/*
 * Wraps the root of a personal details form and the four text input includes under it. bind
 * resolves the fields in a fixed order and hands each include root to TextInputBinding.bind, which
 * casts it to TextInputLayout and finds its edit text. A missing include throws from this method
 * naming its id, while a missing inner edit text throws from the nested call.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

/**
 * Groups four text input fields, each wrapped in a TextInputBinding, so callers reach their
 * inner views through nameInput, phoneInput and the rest.
 */
public final class PersonalDetailsInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every inner field shares the same inner id for its edit text, but each is bound under its own
   * include root, so the four inputs stay distinct.
   */
  @NonNull
  public final TextInputBinding nameInput;

  @NonNull
  public final TextInputBinding phoneInput;

  @NonNull
  public final TextInputBinding phonePrefixInput;

  @NonNull
  public final TextInputBinding yearInput;

  private PersonalDetailsInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputBinding nameInput, @NonNull TextInputBinding phoneInput,
      @NonNull TextInputBinding phonePrefixInput, @NonNull TextInputBinding yearInput) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.phonePrefixInput = phonePrefixInput;
    this.yearInput = yearInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDetailsInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_input;
      View nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }
      // Each wrapper is created right after its view is found, so a failure inside
      // TextInputBinding.bind surfaces before the later fields are searched.
      TextInputBinding nameInputBinding = TextInputBinding.bind(nameInput);

      id = R.id.phone_input;
      View phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }
      // Bound only after the name input succeeds, so a fault in the name field hides any fault in
      // this one.
      TextInputBinding phoneInputBinding = TextInputBinding.bind(phoneInput);

      id = R.id.phone_prefix_input;
      View phonePrefixInput = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefixInput == null) {
        break missingId;
      }
      TextInputBinding phonePrefixInputBinding = TextInputBinding.bind(phonePrefixInput);

      id = R.id.year_input;
      View yearInput = ViewBindings.findChildViewById(rootView, id);
      if (yearInput == null) {
        break missingId;
      }
      // If the year include's root is not a TextInputLayout, the cast inside TextInputBinding.bind
      // throws ClassCastException instead of the missing-id exception.
      TextInputBinding yearInputBinding = TextInputBinding.bind(yearInput);

      // Casting the root to ConstraintLayout comes last; a root of another type fails here only
      // after all four inputs have been bound.
      return new PersonalDetailsInputBinding((ConstraintLayout) rootView, nameInputBinding,
          phoneInputBinding, phonePrefixInputBinding, yearInputBinding);
    }
    // id is the include id that was absent, e.g. R.id.year_input when only the last input is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
