/*
 * Binds a card-selection layout: a RecyclerView and two text views under a ConstraintLayout root,
 * with no nested bindings. bind looks up card_select_rv, select_card_text and transfer_title in
 * turn and throws a NullPointerException naming the first one not found. TransferBinding calls
 * this on its transfer_bottom_sheet view, so that view must meet these same requirements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class CardSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardSelectRv;

  @NonNull
  public final TextView selectCardText;

  @NonNull
  public final TextView transferTitle;

  private CardSelectBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView cardSelectRv,
      @NonNull TextView selectCardText, @NonNull TextView transferTitle) {
    this.rootView = rootView;
    this.cardSelectRv = cardSelectRv;
    this.selectCardText = selectCardText;
    this.transferTitle = transferTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_select_rv;
      // A null result means no view beneath the root carries this id; a view with this id that is
      // not a RecyclerView throws ClassCastException on this assignment instead.
      RecyclerView cardSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectRv == null) {
        break missingId;
      }

      id = R.id.select_card_text;
      TextView selectCardText = ViewBindings.findChildViewById(rootView, id);
      if (selectCardText == null) {
        break missingId;
      }

      id = R.id.transfer_title;
      TextView transferTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferTitle == null) {
        break missingId;
      }

      // bind only stores the list reference; it attaches no adapter or layout manager to it.
      return new CardSelectBinding((ConstraintLayout) rootView, cardSelectRv, selectCardText,
          transferTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
