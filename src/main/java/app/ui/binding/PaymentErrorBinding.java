/*
 * Binds a payment error screen: a ConstraintLayout root with an image, three TextViews (title,
 * message, description) and two Buttons (close and try again). bind looks up the six children in
 * the written order, from the close button to the try-again button. It throws a
 * NullPointerException naming the first id whose lookup returned null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class PaymentErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are public and final, set once by the private constructor, so callers can read
   * these views but cannot replace them.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button tryAgainButton;

  private PaymentErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull TextView description, @NonNull ImageView image, @NonNull TextView message,
      @NonNull TextView title, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.image = image;
    this.message = message;
    this.title = title;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentErrorBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares one exit: break missingId skips the return and reaches the throw, with
    // id still set to the failed lookup.
    missingId: {
      id = R.id.payment_error_close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.payment_error_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.payment_error_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.payment_error_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.payment_error_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.payment_error_try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Argument order must match the constructor. description, message and title are all
      // TextViews, and closeButton and tryAgainButton are both Buttons, so a swap still compiles.
      return new PaymentErrorBinding((ConstraintLayout) rootView, closeButton, description, image,
          message, title, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
