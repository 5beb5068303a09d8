/*
 * Binds a card detail screen under a ConstraintLayout root. It has four CardActionView buttons
 * (donate, top up, transfer and withdraw) and four nested bindings: the card itself, a toolbar, a
 * transaction list and a warning toast. bind checks the eight ids in field order, wraps each
 * nested layout as soon as it is found, and keeps the action views as plain fields. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.card.ui.CardActionView;
import com.dorritro.cashless.visitor.ras2023.R;

public final class ViewCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardBinding viewCardCard;

  /**
   * CardActionView is a custom view class from the app's card UI package, so the view under this
   * id must be that class or a subclass.
   */
  @NonNull
  public final CardActionView viewCardDonate;

  @NonNull
  public final ToolbarBinding viewCardToolbar;

  @NonNull
  public final CardActionView viewCardTopUp;

  @NonNull
  public final TransactionListBinding viewCardTransactions;

  @NonNull
  public final CardActionView viewCardTransfer;

  @NonNull
  public final CardActionView viewCardWithdraw;

  @NonNull
  public final ToastBinding warning;

  private ViewCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardBinding viewCardCard,
      @NonNull CardActionView viewCardDonate, @NonNull ToolbarBinding viewCardToolbar,
      @NonNull CardActionView viewCardTopUp, @NonNull TransactionListBinding viewCardTransactions,
      @NonNull CardActionView viewCardTransfer, @NonNull CardActionView viewCardWithdraw,
      @NonNull ToastBinding warning) {
    this.rootView = rootView;
    this.viewCardCard = viewCardCard;
    this.viewCardDonate = viewCardDonate;
    this.viewCardToolbar = viewCardToolbar;
    this.viewCardTopUp = viewCardTopUp;
    this.viewCardTransactions = viewCardTransactions;
    this.viewCardTransfer = viewCardTransfer;
    this.viewCardWithdraw = viewCardWithdraw;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_card_card;
      View viewCardCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCardCard == null) {
        break missingId;
      }
      // view_card_card is bound first, so an exception from CardBinding.bind propagates before any
      // action view or the toolbar is looked up.
      CardBinding binding_viewCardCard = CardBinding.bind(viewCardCard);

      id = R.id.view_card_donate;
      // The lookup is cast to CardActionView on assignment; a view with this id of another type
      // throws ClassCastException instead of taking the missing-id path.
      CardActionView viewCardDonate = ViewBindings.findChildViewById(rootView, id);
      if (viewCardDonate == null) {
        break missingId;
      }

      id = R.id.view_card_toolbar;
      View viewCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewCardToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_viewCardToolbar = ToolbarBinding.bind(viewCardToolbar);

      id = R.id.view_card_top_up;
      CardActionView viewCardTopUp = ViewBindings.findChildViewById(rootView, id);
      if (viewCardTopUp == null) {
        break missingId;
      }

      id = R.id.view_card_transactions;
      View viewCardTransactions = ViewBindings.findChildViewById(rootView, id);
      if (viewCardTransactions == null) {
        break missingId;
      }
      // The transaction list is wrapped in its own binding rather than stored as a RecyclerView,
      // so its inner views are resolved by TransactionListBinding.bind.
      TransactionListBinding binding_viewCardTransactions =
          TransactionListBinding.bind(viewCardTransactions);

      id = R.id.view_card_transfer;
      CardActionView viewCardTransfer = ViewBindings.findChildViewById(rootView, id);
      if (viewCardTransfer == null) {
        break missingId;
      }

      id = R.id.view_card_withdraw;
      CardActionView viewCardWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (viewCardWithdraw == null) {
        break missingId;
      }

      id = R.id.warning;
      View warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }
      // warning uses the same ToastBinding type that RenameCardBinding uses for its error view.
      ToastBinding binding_warning = ToastBinding.bind(warning);

      // The four CardActionView parameters are interleaved with the bindings and share one type;
      // swapping donate, top up, transfer or withdraw would compile but assign the wrong actions.
      return new ViewCardBinding((ConstraintLayout) rootView, binding_viewCardCard, viewCardDonate,
          binding_viewCardToolbar, viewCardTopUp, binding_viewCardTransactions, viewCardTransfer,
          viewCardWithdraw, binding_warning);
    }
    // If, for example, view_card_withdraw is missing, the six earlier lookups succeed and id holds
    // R.id.view_card_withdraw when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
