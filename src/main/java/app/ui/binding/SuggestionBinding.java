/*
 * Binds a suggestion row: a ConstraintLayout root with a divider View and a TextView, found under
 * suggestion_divider and suggestion_text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class SuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from suggestion_divider, not the divider id that LocationsCategoriesBinding uses; any
   * View type is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView suggestionText;

  private SuggestionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView suggestionText) {
    this.rootView = rootView;
    this.divider = divider;
    this.suggestionText = suggestionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.suggestion_divider;
      // The divider is looked up first, so a row missing both views reports suggestion_divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.suggestion_text;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      // Returns a new binding per call, wrapping the given row root, which must be a
      // ConstraintLayout for the cast to succeed.
      return new SuggestionBinding((ConstraintLayout) rootView, divider, suggestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
