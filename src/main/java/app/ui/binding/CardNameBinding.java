/*
 * Binds a card-naming layout under a ConstraintLayout root: a nested text-input binding, two text
 * views and a button. bind searches beneath the given root for card_name_input,
 * card_name_limit_info, card_name_title and name_card_cta, in that order. It stops at the first
 * one that is absent and reports that id's resource name in a NullPointerException.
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

public final class CardNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputBinding cardNameInput;

  @NonNull
  public final TextView cardNameLimitInfo;

  @NonNull
  public final TextView cardNameTitle;

  @NonNull
  public final Button nameCardCta;

  private CardNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputBinding cardNameInput, @NonNull TextView cardNameLimitInfo,
      @NonNull TextView cardNameTitle, @NonNull Button nameCardCta) {
    this.rootView = rootView;
    this.cardNameInput = cardNameInput;
    this.cardNameLimitInfo = cardNameLimitInfo;
    this.cardNameTitle = cardNameTitle;
    this.nameCardCta = nameCardCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_name_input;
      View cardNameInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNameInput == null) {
        break missingId;
      }
      // Only card_name_input is wrapped in its own binding; the other three are stored as the
      // plain views that were found.
      TextInputBinding binding_cardNameInput = TextInputBinding.bind(cardNameInput);

      id = R.id.card_name_limit_info;
      // findChildViewById is generic, so the result is cast to TextView on assignment; a view with
      // this id but of another class throws ClassCastException here and never reaches the
      // missing-id path.
      TextView cardNameLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardNameLimitInfo == null) {
        break missingId;
      }

      id = R.id.card_name_title;
      TextView cardNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTitle == null) {
        break missingId;
      }

      id = R.id.name_card_cta;
      Button nameCardCta = ViewBindings.findChildViewById(rootView, id);
      if (nameCardCta == null) {
        break missingId;
      }

      return new CardNameBinding((ConstraintLayout) rootView, binding_cardNameInput,
          cardNameLimitInfo, cardNameTitle, nameCardCta);
    }
    // getResourceName returns the full "package:type/entry" name, so a missing name_card_cta is
    // reported by its id name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
