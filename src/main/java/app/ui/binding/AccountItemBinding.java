/*
 * Gives code direct references to the views of one account row: two text views, an arrow image and
 * a divider under a ConstraintLayout root. The static bind method looks up each child once, in a
 * fixed order, and either returns a complete binding or throws. Callers then read the public
 * fields instead of repeating view lookups.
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

public final class AccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountSubtitle;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View divider;

  private AccountItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountSubtitle,
      @NonNull TextView accountTitle, @NonNull ImageView arrowIcon, @NonNull View divider) {
    this.rootView = rootView;
    this.accountSubtitle = accountSubtitle;
    this.accountTitle = accountTitle;
    this.arrowIcon = arrowIcon;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches the descendants of rootView, not rootView itself, for each required id. The
   * assignment checks each result's type, so a view of another class fails with ClassCastException
   * rather than with the missing-id exception.
   */
  @NonNull
  public static AccountItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a shared failure exit: any break leaves id holding the id that was not
    // found, and the code after the block reports it.
    missingId: {
      id = R.id.account_subtitle;
      TextView accountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (accountSubtitle == null) {
        break missingId;
      }

      id = R.id.account_title;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a layout whose root is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new AccountItemBinding((ConstraintLayout) rootView, accountSubtitle, accountTitle,
          arrowIcon, divider);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:id/divider, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
