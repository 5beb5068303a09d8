/*
 * Binds the home screen, whose root is a DrawerLayout rather than a ConstraintLayout. It holds a
 * toolbar wrapped in ToolbarBinding, a menu view wrapped in MenuBinding, a NavigationView, a
 * RecyclerView and a SwipeRefreshLayout. bind finds them in that order and returns the binding
 * only if all five exist; the first missing id is reported by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.dorritro.cashless.visitor.ras2023.R;

/**
 * getRoot returns the DrawerLayout type, so callers can use drawer methods on the root without
 * casting.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MenuBinding menuDrawer;

  @NonNull
  public final NavigationView navigationDrawer;

  @NonNull
  public final RecyclerView homeList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private HomeBinding(@NonNull DrawerLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull MenuBinding menuDrawer, @NonNull NavigationView navigationDrawer,
      @NonNull RecyclerView homeList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.menuDrawer = menuDrawer;
    this.navigationDrawer = navigationDrawer;
    this.homeList = homeList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a DrawerLayout; the cast happens after all lookups, so a layout whose views
   * are all present but whose root is another type fails with ClassCastException.
   */
  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.home_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.menu_drawer;
      View menuDrawer = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawer == null) {
        break missingId;
      }
      MenuBinding binding_menuDrawer = MenuBinding.bind(menuDrawer);

      // The menu drawer is bound before the navigation drawer is looked up, so a missing
      // menu_drawer is reported even when navigation_drawer is also absent.
      id = R.id.navigation_drawer;
      NavigationView navigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawer == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView homeList = ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new HomeBinding((DrawerLayout) rootView, binding_toolbar, binding_menuDrawer,
          navigationDrawer, homeList, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
