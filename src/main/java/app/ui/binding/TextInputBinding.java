/*
 * Binds a text input include whose root is itself a material TextInputLayout, exposing that layout
 * and its inner edit text. bind casts the given view directly and then searches beneath it for the
 * edit text, throwing when it is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorritro.cashless.visitor.ras2023.R;

public final class TextInputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the one cast root view for both.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText textInputEditText;

  private TextInputBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText textInputEditText) {
    this.rootView = rootView;
    this.textInputLayout = textInputLayout;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any id is assigned, so a root that is not a TextInputLayout throws
      // ClassCastException and never reaches the missing-id exit.
      TextInputLayout textInputLayout = (TextInputLayout) rootView;

      id = R.id.text_input_edit_text;
      // The only required lookup; the search covers the root's descendants, and its null result is
      // the only way to reach the exit below.
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; both casts yield the same
      // TextInputLayout reference.
      return new TextInputBinding((TextInputLayout) rootView, textInputLayout, textInputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
