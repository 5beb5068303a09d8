/*
 * Binds a ConstraintLayout row holding a SwitchCompat, a divider view and a TextView. bind finds
 * the switch, divider and text in that order and returns the binding only if all three exist;
 * otherwise the id sought when a lookup returned null is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class ToggleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat accountSwitch;

  /**
   * Held as a plain View, so the divider's widget class is not checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView toggleText;

  private ToggleRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat accountSwitch, @NonNull View divider, @NonNull TextView toggleText) {
    this.rootView = rootView;
    this.accountSwitch = accountSwitch;
    this.divider = divider;
    this.toggleText = toggleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: a row without account_switch breaks at the first lookup and reports that id, even if
   * divider and toggle_text are also absent.
   */
  @NonNull
  public static ToggleRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.account_switch;
      SwitchCompat accountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (accountSwitch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toggle_text;
      TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      return new ToggleRowBinding((ConstraintLayout) rootView, accountSwitch, divider, toggleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
