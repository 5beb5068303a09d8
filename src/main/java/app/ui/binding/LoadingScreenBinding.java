/*
 * Binds a FrameLayout root that contains one included loading layout, wrapped in LoadingBinding
 * and exposed as the loading field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class LoadingScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingBinding loading;

  private LoadingScreenBinding(@NonNull FrameLayout rootView, @NonNull LoadingBinding loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      // The include is found as a plain View and passed to LoadingBinding.bind only after the null
      // check.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      // Unlike most bindings here, the root is cast to FrameLayout, so bind accepts only a layout
      // whose root is a FrameLayout.
      return new LoadingScreenBinding((FrameLayout) rootView, loadingBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
