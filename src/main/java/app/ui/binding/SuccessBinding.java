/*
 * Binds a success screen with a ConstraintLayout root holding a done Button, an ImageView and
 * title and description TextViews. bind looks them up in the order done button, image,
 * description, title, and throws a NullPointerException naming the first absent id; otherwise it
 * returns the filled binding.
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

public final class SuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView successDescription;

  @NonNull
  public final TextView successTitle;

  private SuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button doneButton,
      @NonNull ImageView imageView, @NonNull TextView successDescription,
      @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.imageView = imageView;
    this.successDescription = successDescription;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The ConstraintLayout cast runs after all four lookups, so a full set of views under another
   * root type fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static SuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The lookup needs the exact id imageView; renaming it in the layout makes this step break
      // out.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.success_description;
      TextView successDescription = ViewBindings.findChildViewById(rootView, id);
      if (successDescription == null) {
        break missingId;
      }

      id = R.id.success_title;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      return new SuccessBinding((ConstraintLayout) rootView, doneButton, imageView,
          successDescription, successTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
