package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

/**
 * Groups four text input fields, each wrapped in a TextInputFieldBinding, so callers reach their
 * inner views through nameInput, phoneInput and the rest.
 */
public final class PersonalDetailsInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputFieldBinding nameInput;

  @NonNull
  public final TextInputFieldBinding phoneInput;

  @NonNull
  public final TextInputFieldBinding phonePrefixInput;

  @NonNull
  public final TextInputFieldBinding yearInput;

  private PersonalDetailsInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputFieldBinding nameInput, @NonNull TextInputFieldBinding phoneInput,
      @NonNull TextInputFieldBinding phonePrefixInput, @NonNull TextInputFieldBinding yearInput) {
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
      // TextInputFieldBinding.bind surfaces before the later fields are searched.
      TextInputFieldBinding nameInputBinding = TextInputFieldBinding.bind(nameInput);

      id = R.id.phone_input;
      View phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }
      TextInputFieldBinding phoneInputBinding = TextInputFieldBinding.bind(phoneInput);

      id = R.id.phone_prefix_input;
      View phonePrefixInput = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefixInput == null) {
        break missingId;
      }
      TextInputFieldBinding phonePrefixInputBinding = TextInputFieldBinding.bind(phonePrefixInput);

      id = R.id.year_input;
      View yearInput = ViewBindings.findChildViewById(rootView, id);
      if (yearInput == null) {
        break missingId;
      }
      TextInputFieldBinding yearInputBinding = TextInputFieldBinding.bind(yearInput);

      return new PersonalDetailsInputBinding((ConstraintLayout) rootView, nameInputBinding,
          phoneInputBinding, phonePrefixInputBinding, yearInputBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
