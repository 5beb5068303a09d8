/*
 * Binds a Toolbar root with four plain step views and a back ImageView. bind looks up step1
 * through step4 and then toolbar_back, and builds the binding only if all five are found; the
 * first missing id is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class StepsToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The step views are held as plain View, so any view class under these ids is accepted without a
   * cast failure.
   */
  @NonNull
  public final View step1;

  @NonNull
  public final View step2;

  @NonNull
  public final View step3;

  @NonNull
  public final View step4;

  @NonNull
  public final ImageView toolbarBack;

  private StepsToolbarBinding(@NonNull Toolbar rootView, @NonNull View step1, @NonNull View step2,
      @NonNull View step3, @NonNull View step4, @NonNull ImageView toolbarBack) {
    this.rootView = rootView;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * EmailInputBinding calls this on its toolbar view; the root must be a Toolbar, which the cast
   * checks only after all five lookups succeed.
   */
  @NonNull
  public static StepsToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.step1;
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      View step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      View step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      // The back button is the last lookup, so it is reported only when all four step views exist.
      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      return new StepsToolbarBinding((Toolbar) rootView, step1, step2, step3, step4, toolbarBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
