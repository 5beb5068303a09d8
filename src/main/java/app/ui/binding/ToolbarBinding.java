/*
 * Binds a view that is itself a Toolbar and finds start and end ImageViews and a title TextView
 * beneath it. bind casts the root first, looks up the end button, start button and title in that
 * order, and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView endButton;

  @NonNull
  public final ImageView startButton;

  /**
   * The same object as rootView, set from the root view passed to bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView endButton, @NonNull ImageView startButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.endButton = endButton;
    this.startButton = startButton;
    this.title = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a Toolbar fails with ClassCastException
      // instead of a missing-view error; other bindings here pass their toolbar views to this
      // method.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_end_button;
      ImageView endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.toolbar_start_button;
      ImageView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, toolbar, endButton, startButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
