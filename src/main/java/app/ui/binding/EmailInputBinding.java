/*
 * Binds an email entry step: a ConstraintLayout root with an email field wrapped in
 * TextInputBinding, consent, description and title texts, a call-to-action Button, a
 * StepsToolbarBinding for the toolbar and a LoadingBinding for the loading view. bind walks the
 * seven ids in a fixed order, creating each nested binding right after its view is found, and
 * builds the object only when all are present. Any null lookup stops the walk and is reported by
 * resource name in a NullPointerException.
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

public final class EmailInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputBinding emailInput;

  @NonNull
  public final TextView consentMessage;

  @NonNull
  public final Button cta;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final StepsToolbarBinding toolbar;

  @NonNull
  public final LoadingBinding loading;

  private EmailInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputBinding emailInput, @NonNull TextView consentMessage, @NonNull Button cta,
      @NonNull TextView description, @NonNull TextView title, @NonNull StepsToolbarBinding toolbar,
      @NonNull LoadingBinding loading) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.consentMessage = consentMessage;
    this.cta = cta;
    this.description = description;
    this.title = title;
    this.toolbar = toolbar;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Nested bindings are created mid-walk, so StepsToolbarBinding.bind runs on the toolbar before
   * the loading view has been looked up; anything it throws ends this method before that lookup.
   */
  @NonNull
  public static EmailInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.email_input;
      View emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      TextInputBinding binding_emailInput = TextInputBinding.bind(emailInput);

      id = R.id.email_input_consent_message;
      TextView consentMessage = ViewBindings.findChildViewById(rootView, id);
      if (consentMessage == null) {
        break missingId;
      }

      id = R.id.email_input_cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.email_input_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email_input_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.email_input_toolbar;
      // StepsToolbarBinding.bind casts this view to Toolbar and needs step1 to step4 and
      // toolbar_back beneath it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      StepsToolbarBinding binding_toolbar = StepsToolbarBinding.bind(toolbar);

      // The same loading id constant is used by other bindings in this package; the search is
      // scoped to this rootView, so those layouts do not interfere.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      return new EmailInputBinding((ConstraintLayout) rootView, binding_emailInput, consentMessage,
          cta, description, title, binding_toolbar, binding_loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
