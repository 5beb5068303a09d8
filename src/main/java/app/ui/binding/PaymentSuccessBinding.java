/*
 * Binds the payment success layout. bind finds five required children by id in a fixed order and
 * stores them as raw views with no nested bindings, in a binding whose root must be a
 * ConstraintLayout. A missing child ends the labeled block with its id still set, and that id's
 * resource name goes into a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

/**
 * A paid top-up: the credits bought, for which card, the save-card choice and continue.
 */
public final class PaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView creditsText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final CheckBox saveCardCheckBox;

  /**
   * Typed as plain View, so the lookup checks only presence, and any view class may carry
   * save_card_group.
   */
  @NonNull
  public final View saveCardGroup;

  private PaymentSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueButton,
      @NonNull TextView creditsText, @NonNull TextView descriptionText,
      @NonNull CheckBox saveCardCheckBox, @NonNull View saveCardGroup) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.creditsText = creditsText;
    this.descriptionText = descriptionText;
    this.saveCardCheckBox = saveCardCheckBox;
    this.saveCardGroup = saveCardGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in field order, starting with continue_button. When several are absent,
    // only the earliest in that order is reported.
    missingId: {
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.credits_text;
      TextView creditsText = ViewBindings.findChildViewById(rootView, id);
      if (creditsText == null) {
        break missingId;
      }
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.save_card_check_box;
      // A view with save_card_check_box that is not a CheckBox makes this assignment throw
      // ClassCastException rather than the missing-view error.
      CheckBox saveCardCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveCardCheckBox == null) {
        break missingId;
      }
      id = R.id.save_card_group;
      View saveCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (saveCardGroup == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PaymentSuccessBinding((ConstraintLayout) rootView, continueButton, creditsText,
          descriptionText, saveCardCheckBox, saveCardGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
