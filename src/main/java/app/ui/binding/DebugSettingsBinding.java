/*
 * Binds a scrollable settings screen to its buttons, dividers, titles, a toast and two text inputs
 * under a ScrollView root. bind walks a fixed list of ids. Plain views are kept as found, and the
 * toast and both text inputs are wrapped by their own bind methods as soon as their roots are
 * located. Every listed view is required: one missing id anywhere aborts the whole bind with an
 * exception naming it, so adding or removing a view in the layout means changing the search list,
 * the fields and the constructor together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class DebugSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every field here it is assigned once in the constructor and never reassigned, so its
   * reference stays valid for the binding's lifetime.
   */
  @NonNull
  public final Button bearerTokenButton;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTextInput;

  @NonNull
  public final View dividerVersion;

  @NonNull
  public final Button errorButton;

  /**
   * Binding for an included toast layout; its inner views are reached through this object rather
   * than through this screen's root.
   */
  @NonNull
  public final ToastBinding infoToast;

  /**
   * Found by a separate search under the root, independently of the infoToast lookup.
   */
  @NonNull
  public final TextView infoToastTitle;

  @NonNull
  public final Button inputError;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button resetInputError;

  @NonNull
  public final Button successBtn;

  /**
   * The two text input fields share one binding class but hold different instances, each bound to
   * its own include root.
   */
  @NonNull
  public final TextInputBinding textInputLarge;

  @NonNull
  public final TextInputBinding textInputSmall;

  @NonNull
  public final TextView versionInfo;

  @NonNull
  public final TextView versionTitle;

  @NonNull
  public final Button warningButton;

  private DebugSettingsBinding(@NonNull ScrollView rootView, @NonNull Button bearerTokenButton,
      @NonNull View divider, @NonNull View dividerTextInput, @NonNull View dividerVersion,
      @NonNull Button errorButton, @NonNull ToastBinding infoToast,
      @NonNull TextView infoToastTitle, @NonNull Button inputError, @NonNull TextView inputTitle,
      @NonNull Button resetButton, @NonNull Button resetInputError, @NonNull Button successBtn,
      @NonNull TextInputBinding textInputLarge, @NonNull TextInputBinding textInputSmall,
      @NonNull TextView versionInfo, @NonNull TextView versionTitle,
      @NonNull Button warningButton) {
    this.rootView = rootView;
    this.bearerTokenButton = bearerTokenButton;
    this.divider = divider;
    this.dividerTextInput = dividerTextInput;
    this.dividerVersion = dividerVersion;
    this.errorButton = errorButton;
    this.infoToast = infoToast;
    this.infoToastTitle = infoToastTitle;
    this.inputError = inputError;
    this.inputTitle = inputTitle;
    this.resetButton = resetButton;
    this.resetInputError = resetInputError;
    this.successBtn = successBtn;
    this.textInputLarge = textInputLarge;
    this.textInputSmall = textInputSmall;
    this.versionInfo = versionInfo;
    this.versionTitle = versionTitle;
    this.warningButton = warningButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every break below jumps past the return to the shared exit, with id set to the id that
    // failed.
    missingId: {
      id = R.id.bearer_token_button;
      Button bearerTokenButton = ViewBindings.findChildViewById(rootView, id);
      if (bearerTokenButton == null) {
        break missingId;
      }

      // The divider id is also used by other layouts, but the search is limited to this root, so
      // only a divider inside this screen can match.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_text_input;
      View dividerTextInput = ViewBindings.findChildViewById(rootView, id);
      if (dividerTextInput == null) {
        break missingId;
      }

      id = R.id.divider_version;
      View dividerVersion = ViewBindings.findChildViewById(rootView, id);
      if (dividerVersion == null) {
        break missingId;
      }

      id = R.id.error_button;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.info_toast;
      View infoToast = ViewBindings.findChildViewById(rootView, id);
      if (infoToast == null) {
        break missingId;
      }
      // Wraps the toast include right after it is found; a failure inside ToastBinding.bind
      // propagates from here before info_toast_title is checked.
      ToastBinding infoToastBinding = ToastBinding.bind(infoToast);

      id = R.id.info_toast_title;
      TextView infoToastTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoToastTitle == null) {
        break missingId;
      }

      id = R.id.input_error;
      Button inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.input_title;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.reset_input_error;
      Button resetInputError = ViewBindings.findChildViewById(rootView, id);
      if (resetInputError == null) {
        break missingId;
      }

      id = R.id.success_btn;
      Button successBtn = ViewBindings.findChildViewById(rootView, id);
      if (successBtn == null) {
        break missingId;
      }

      // Two includes share TextInputBinding. Their distinct ids keep them apart, since a
      // search by a shared id would return only the first match.
      id = R.id.text_input_large;
      View textInputLarge = ViewBindings.findChildViewById(rootView, id);
      if (textInputLarge == null) {
        break missingId;
      }
      // A missing edit text inside this include throws from TextInputBinding.bind and names that
      // inner id, not text_input_large.
      TextInputBinding textInputLargeBinding = TextInputBinding.bind(textInputLarge);

      id = R.id.text_input_small;
      View textInputSmall = ViewBindings.findChildViewById(rootView, id);
      if (textInputSmall == null) {
        break missingId;
      }
      TextInputBinding textInputSmallBinding = TextInputBinding.bind(textInputSmall);

      id = R.id.version_info;
      TextView versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      id = R.id.version_title;
      TextView versionTitle = ViewBindings.findChildViewById(rootView, id);
      if (versionTitle == null) {
        break missingId;
      }

      id = R.id.warning_button;
      Button warningButton = ViewBindings.findChildViewById(rootView, id);
      if (warningButton == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all seventeen children are found; a root of another
      // type fails here with ClassCastException.
      return new DebugSettingsBinding((ScrollView) rootView, bearerTokenButton, divider,
          dividerTextInput, dividerVersion, errorButton, infoToastBinding, infoToastTitle,
          inputError, inputTitle, resetButton, resetInputError, successBtn, textInputLargeBinding,
          textInputSmallBinding, versionInfo, versionTitle, warningButton);
    }
    // Builds the message from the failing id's full resource name, in the form
    // package:id/warning_button when the last lookup is the one that fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
