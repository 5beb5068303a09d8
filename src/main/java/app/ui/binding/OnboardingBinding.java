/*
 * Binds the onboarding screen: a ConstraintLayout root with a tab pager, a guideline, a loading
 * view and a splash image. The pager, loading view and splash image are wrapped in sub-bindings
 * built from their containers. bind checks each ID in turn and throws NullPointerException naming
 * the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class OnboardingBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final TabsBinding bottomPager;
    /**
     * Like centerGuideline in CardDetailsBinding, this Guideline is required, so a layout without
     * guideline50 fails to bind.
     */
    public final Guideline guideline;
    public final LoadingBinding loadingView;
    public final SplashImagesBinding splashImage;
    private OnboardingBinding(ConstraintLayout root, TabsBinding bottomPager, Guideline guideline, LoadingBinding loadingView, SplashImagesBinding splashImage) {
        this.root = root;
        this.bottomPager = bottomPager;
        this.guideline = guideline;
        this.loadingView = loadingView;
        this.splashImage = splashImage;
    }

    /**
     * The order is bottom_pager, guideline50, loading, then splash_image. For example, if the
     * guideline is missing, id still holds guideline50 and the loading and splash lookups never
     * run, although the TabsBinding for the pager has already been built.
     */
    public static OnboardingBinding bind(View view) {
        int id = R.id.bottom_pager;
        View _bottomPager = ViewBindings.findChildViewById(view, id);
        if (_bottomPager != null) {
            TabsBinding bottomPager = TabsBinding.bind(_bottomPager);
            id = R.id.guideline50;
            Guideline guideline = ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = R.id.loading;
                View _loadingView = ViewBindings.findChildViewById(view, id);
                if (_loadingView != null) {
                    LoadingBinding loadingView = LoadingBinding.bind(_loadingView);
                    id = R.id.splash_image;
                    View _splashImage = ViewBindings.findChildViewById(view, id);
                    if (_splashImage != null) {
                        SplashImagesBinding splashImage = SplashImagesBinding.bind(_splashImage);
                        // The cast requires the root view to be a ConstraintLayout.
                        return new OnboardingBinding((ConstraintLayout) view, bottomPager, guideline, loadingView, splashImage);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public ConstraintLayout getRoot() { return this.root; }
}
