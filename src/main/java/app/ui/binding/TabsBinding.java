/*
 * Binds a tabbed layout: a ConstraintLayout root with a Material TabLayout, a ViewPager2 and two
 * Buttons, a CTA and a skip. bind finds the children in the order cta_button, skip_button,
 * tab_layout, view_pager and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorritro.cashless.visitor.ras2023.R;

public final class TabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private TabsBinding(@NonNull ConstraintLayout rootView, @NonNull Button ctaButton,
      @NonNull Button skipButton, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.skipButton = skipButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cta_button;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The TabLayout and ViewPager2 are only looked up here; nothing in this class connects them,
      // so callers must link the tabs to the pager.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // ctaButton and skipButton are both Buttons, so their argument order matters even though a
      // swap would still compile.
      return new TabsBinding((ConstraintLayout) rootView, ctaButton, skipButton, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
