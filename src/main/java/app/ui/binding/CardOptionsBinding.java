/*
 * Gives a card-options layout typed handles to its close icon, its rename row (label, arrow and a
 * separate click-target view), its set-as-primary label and SwitchCompat, its title and two
 * divider views. bind looks up nine descendants by id in declaration order and stops at the first
 * absent one, reporting it by resource name. Otherwise it hands all nine, together with the cast
 * root, to the private constructor. Callers then read the public final fields and getRoot instead
 * of finding the views again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorritro.cashless.visitor.ras2023.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardOptionsClose;

  @NonNull
  public final TextView cardOptionsRenameCard;

  @NonNull
  public final ImageView cardOptionsRenameCardArrow;

  /**
   * Typed as plain View, so bind only requires some view with this id to exist, whatever its
   * widget class.
   */
  @NonNull
  public final View cardOptionsRenameCardClickTarget;

  @NonNull
  public final TextView cardOptionsSetAsPrimary;

  /**
   * The SwitchCompat type is enforced by the assignment at lookup. A different widget under
   * card_options_set_as_primary_switch fails with ClassCastException before the null check is
   * reached.
   */
  @NonNull
  public final SwitchCompat cardOptionsSetAsPrimarySwitch;

  @NonNull
  public final TextView cardOptionsTitle;

  @NonNull
  public final View dividerRename;

  @NonNull
  public final View dividerSetPrimary;

  private CardOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardOptionsClose, @NonNull TextView cardOptionsRenameCard,
      @NonNull ImageView cardOptionsRenameCardArrow,
      @NonNull View cardOptionsRenameCardClickTarget, @NonNull TextView cardOptionsSetAsPrimary,
      @NonNull SwitchCompat cardOptionsSetAsPrimarySwitch, @NonNull TextView cardOptionsTitle,
      @NonNull View dividerRename, @NonNull View dividerSetPrimary) {
    this.rootView = rootView;
    this.cardOptionsClose = cardOptionsClose;
    this.cardOptionsRenameCard = cardOptionsRenameCard;
    this.cardOptionsRenameCardArrow = cardOptionsRenameCardArrow;
    this.cardOptionsRenameCardClickTarget = cardOptionsRenameCardClickTarget;
    this.cardOptionsSetAsPrimary = cardOptionsSetAsPrimary;
    this.cardOptionsSetAsPrimarySwitch = cardOptionsSetAsPrimarySwitch;
    this.cardOptionsTitle = cardOptionsTitle;
    this.dividerRename = dividerRename;
    this.dividerSetPrimary = dividerSetPrimary;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.card_options_close;
      // findChildViewById returns null when no descendant of the root carries the id, and that
      // null is the only signal the checks below act on.
      ImageView cardOptionsClose = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionsClose == null) {
        break missingId;
      }

      id = R.id.card_options_rename_card;
      TextView cardOptionsRenameCard = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionsRenameCard == null) {
        break missingId;
      }

      id = R.id.card_options_rename_card_arrow;
      ImageView cardOptionsRenameCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionsRenameCardArrow == null) {
        break missingId;
      }

      id = R.id.card_options_rename_card_click_target;
      View cardOptionsRenameCardClickTarget = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionsRenameCardClickTarget == null) {
        break missingId;
      }

      id = R.id.card_options_set_as_primary;
      TextView cardOptionsSetAsPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionsSetAsPrimary == null) {
        break missingId;
      }

      id = R.id.card_options_set_as_primary_switch;
      SwitchCompat cardOptionsSetAsPrimarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionsSetAsPrimarySwitch == null) {
        break missingId;
      }

      id = R.id.card_options_title;
      TextView cardOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionsTitle == null) {
        break missingId;
      }

      id = R.id.divider_rename;
      View dividerRename = ViewBindings.findChildViewById(rootView, id);
      if (dividerRename == null) {
        break missingId;
      }

      id = R.id.divider_set_primary;
      View dividerSetPrimary = ViewBindings.findChildViewById(rootView, id);
      if (dividerSetPrimary == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type (TextView, ImageView, View), so swapping two of them would still compile and would
      // assign the wrong views.
      return new CardOptionsBinding((ConstraintLayout) rootView, cardOptionsClose,
          cardOptionsRenameCard, cardOptionsRenameCardArrow, cardOptionsRenameCardClickTarget,
          cardOptionsSetAsPrimary, cardOptionsSetAsPrimarySwitch, cardOptionsTitle, dividerRename,
          dividerSetPrimary);
    }
    // Example: if the first six lookups succeed and card_options_title is absent, id still holds
    // the title's id, so the message names card_options_title and the two dividers are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
