/*
 * Binds a quantity stepper: add and subtract images around a quantity text under a
 * ConstraintLayout root. bind finds all three by id in a fixed order and throws naming the first
 * one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class QuantityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Add and subtract are typed as ImageView, so views with these ids must be image views or the
   * lookup assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final ImageView subtract;

  private QuantityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull TextView quantityText, @NonNull ImageView subtract) {
    this.rootView = rootView;
    this.add = add;
    this.quantityText = quantityText;
    this.subtract = subtract;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // The fully qualified name refers to the same R class imported above, so this id lives in
      // the same resource set as R.id.add.
      id = com.dorritro.cashless.visitor.ras2023.R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = com.dorritro.cashless.visitor.ras2023.R.id.subtract;
      ImageView subtract = ViewBindings.findChildViewById(rootView, id);
      if (subtract == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found; a root of another type throws
      // ClassCastException.
      return new QuantityBinding((ConstraintLayout) rootView, add, quantityText, subtract);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the id of the first lookup that returned null, in the form package:id/subtract when
    // only that image is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
