/*
 * Binding for the card layout: bind looks up seven child views by id under a ConstraintLayout root
 * and keeps them in public final fields. The lookups run in a fixed order inside a labelled block,
 * and the first one that finds nothing breaks out with its id still held in id. The code after the
 * block turns that id into its resource name and throws, so the binding is returned only when all
 * seven views are present.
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

/**
 * A user's card: its name, id, message, balance and two buttons, with the overlay that dims a card
 * stacked under another.
 */
public final class CardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addOtherCardButton;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView cardIdText;

  @NonNull
  public final TextView cardNumber;

  /**
   * A plain View rather than a widget, because only its presence and state are used.
   */
  @NonNull
  public final View cardOverlay;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button topUpButton;

  private CardBinding(@NonNull ConstraintLayout rootView, @NonNull Button addOtherCardButton,
      @NonNull TextView balanceText, @NonNull TextView cardIdText, @NonNull TextView cardNumber,
      @NonNull View cardOverlay, @NonNull TextView messageText, @NonNull Button topUpButton) {
    this.rootView = rootView;
    this.addOtherCardButton = addOtherCardButton;
    this.balanceText = balanceText;
    this.cardIdText = cardIdText;
    this.cardNumber = cardNumber;
    this.cardOverlay = cardOverlay;
    this.messageText = messageText;
    this.topUpButton = topUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Declared outside the block so the failure path after it can read the id that was tried last.
    int id;
    // The label serves as a forward jump: break missingId skips the remaining lookups and lands on
    // the single error path, so no lookup needs its own throw.
    missingId: {
      id = R.id.card_add_other_button;
      Button addOtherCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addOtherCardButton == null) {
        break missingId;
      }
      id = R.id.card_balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }
      id = R.id.card_id_text;
      TextView cardIdText = ViewBindings.findChildViewById(rootView, id);
      if (cardIdText == null) {
        break missingId;
      }
      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }
      id = R.id.card_overlay;
      View cardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cardOverlay == null) {
        break missingId;
      }
      id = R.id.card_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.card_top_up_button;
      Button topUpButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpButton == null) {
        break missingId;
      }
      // Reached only when no lookup broke out; the cast requires the root to be a
      // ConstraintLayout.
      return new CardBinding((ConstraintLayout) rootView, addOtherCardButton, balanceText,
          cardIdText, cardNumber, cardOverlay, messageText, topUpButton);
    }
    // id holds the first id that was missing: with the first three views found and card_number
    // absent, the message names card_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
