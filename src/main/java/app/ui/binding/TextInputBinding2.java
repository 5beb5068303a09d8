/*
 * Binds a view that is itself a TextInputLayout and finds one TextInputEditText beneath it. bind
 * casts the root first, then looks up the edit text, and throws a NullPointerException naming
 * text_input_edit_text if it is absent.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class TextInputBinding2 implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  /**
   * Refers to the same object as rootView; both come from the root view passed to bind.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  private TextInputBinding2(@NonNull TextInputLayout rootView, @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText editText) {
    this.rootView = rootView;
    this.textInputLayout = textInputLayout;
    this.editText = editText;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root of another type fails with ClassCastException
      // before any missing-view check.
      TextInputLayout textInputLayout = (TextInputLayout)rootView;

      id = R.id.text_input_edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new TextInputBinding2((TextInputLayout) rootView, textInputLayout, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
