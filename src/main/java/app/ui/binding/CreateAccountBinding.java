/*
 * Binds the create-account screen: a call-to-action button and a title found directly under the
 * ConstraintLayout root, plus three included layouts wrapped in their own bindings (steps toolbar,
 * loading view, personal details input). bind resolves the children in a fixed order and nests
 * each include's bind immediately after its root is found. It returns a fully populated binding or
 * throws naming the first id that could not be found at this level.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class CreateAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createAccountCta;

  @NonNull
  public final TextView createAccountTitle;

  @NonNull
  public final StepsToolbarBinding createAccountToolbar;

  @NonNull
  public final LoadingBinding loading;

  /**
   * Nested binding whose own bind in turn wraps four text inputs, so constructing this object
   * binds three layout levels in one call.
   */
  @NonNull
  public final PersonalDetailsInputBinding widgetPersonalDetailsInput;

  private CreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button createAccountCta, @NonNull TextView createAccountTitle,
      @NonNull StepsToolbarBinding createAccountToolbar, @NonNull LoadingBinding loading,
      @NonNull PersonalDetailsInputBinding widgetPersonalDetailsInput) {
    this.rootView = rootView;
    this.createAccountCta = createAccountCta;
    this.createAccountTitle = createAccountTitle;
    this.createAccountToolbar = createAccountToolbar;
    this.loading = loading;
    this.widgetPersonalDetailsInput = widgetPersonalDetailsInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create_account_cta;
      Button createAccountCta = ViewBindings.findChildViewById(rootView, id);
      if (createAccountCta == null) {
        break missingId;
      }

      id = R.id.create_account_title;
      TextView createAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTitle == null) {
        break missingId;
      }

      id = R.id.create_account_toolbar;
      View createAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createAccountToolbar == null) {
        break missingId;
      }
      // The include root is handed to StepsToolbarBinding.bind at once, so a failure inside the
      // toolbar aborts before loading and the details input are searched.
      StepsToolbarBinding createAccountToolbarBinding = StepsToolbarBinding.bind(createAccountToolbar);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // R.id.loading is searched only under this screen's root, so other layouts using the same id
      // name do not interfere with this lookup.
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      id = R.id.widget_personal_details_input;
      View widgetPersonalDetailsInput = ViewBindings.findChildViewById(rootView, id);
      if (widgetPersonalDetailsInput == null) {
        break missingId;
      }
      // A fault deep inside the details input, such as a missing edit text in one of its fields,
      // surfaces from the innermost bind rather than from the exit below.
      PersonalDetailsInputBinding widgetPersonalDetailsInputBinding = PersonalDetailsInputBinding.bind(widgetPersonalDetailsInput);

      // The root cast happens last, after all five lookups succeed. A root of another type fails
      // here with ClassCastException.
      return new CreateAccountBinding((ConstraintLayout) rootView, createAccountCta,
          createAccountTitle, createAccountToolbarBinding, loadingBinding,
          widgetPersonalDetailsInputBinding);
    }
    // id still holds the value assigned just before the failing lookup. For example, a missing
    // toolbar include leaves R.id.create_account_toolbar, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
