/*
 * Binds the shared loading overlay, whose only required child is a Lottie animation view; other
 * bindings call bind on their included loading view to get this wrapper.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritro.cashless.visitor.ras2023.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private LoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: the lookup, null check and throw sit inline,
    // and the root is cast only after the animation is found.
    int id = R.id.loading_animation;
    LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
    if (loadingAnimation == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LoadingBinding((ConstraintLayout) rootView, loadingAnimation);
  }
}
