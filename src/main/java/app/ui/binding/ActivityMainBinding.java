/*
 * Binding for the main activity layout, holding its LinearLayout root and the bottom navigation
 * view; inflate builds the layout and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The activity's layout. Unlike the other bindings here it can inflate its own layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNav) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller has to place the root, for example
    // with setContentView.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A layout without bottom_nav fails here with a NullPointerException naming the resource,
    // rather than later when bottomNav is used.
    int id = R.id.bottom_nav;
    BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
    if (bottomNav == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root has to be a LinearLayout; any other root type throws ClassCastException.
    return new ActivityMainBinding((LinearLayout) rootView, bottomNav);
  }
}
