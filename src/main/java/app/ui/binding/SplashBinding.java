/*
 * Binds a splash screen under a ConstraintLayout root made of three nested layouts: a tab pager, a
 * loading view and splash images. None of its members is a plain view. bind finds bottom_pager,
 * loading and splash_image in that order and wraps each with the matching nested bind method. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabsBinding bottomPager;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final SplashImagesBinding splashImage;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull TabsBinding bottomPager,
      @NonNull LoadingBinding loading, @NonNull SplashImagesBinding splashImage) {
    this.rootView = rootView;
    this.bottomPager = bottomPager;
    this.loading = loading;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_pager;
      View bottomPager = ViewBindings.findChildViewById(rootView, id);
      if (bottomPager == null) {
        break missingId;
      }
      // bottom_pager is bound through TabsBinding, so the pager view's own contents must satisfy
      // that class's lookups before loading is even checked.
      TabsBinding binding_bottomPager = TabsBinding.bind(bottomPager);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // This uses the same LoadingBinding.bind call as the rename-card, top-up coupons and
      // transfer layouts, each on its own loading view.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.splash_image;
      View splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }
      SplashImagesBinding binding_splashImage = SplashImagesBinding.bind(splashImage);

      // The constructor takes the nested bindings, not the raw views; the raw views are not kept
      // here apart from the root.
      return new SplashBinding((ConstraintLayout) rootView, binding_bottomPager, binding_loading,
          binding_splashImage);
    }
    // If splash_image is the only absent id, the two earlier nested binds have already run before
    // this exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
