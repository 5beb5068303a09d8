/*
 * Binds one menu entry: a ConstraintLayout root with an icon ImageView and a text TextView.
 * MenuBinding calls bind once per entry view, so each entry layout must contain both ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuItemIcon;

  @NonNull
  public final TextView menuItemText;

  private MenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView menuItemIcon,
      @NonNull TextView menuItemText) {
    this.rootView = rootView;
    this.menuItemIcon = menuItemIcon;
    this.menuItemText = menuItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the text, so an entry missing both reports menu_item_icon.
    missingId: {
      id = R.id.menu_item_icon;
      ImageView menuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIcon == null) {
        break missingId;
      }

      id = R.id.menu_item_text;
      TextView menuItemText = ViewBindings.findChildViewById(rootView, id);
      if (menuItemText == null) {
        break missingId;
      }

      // Each call returns a new instance tied to the given entry root, which must be a
      // ConstraintLayout for the cast to succeed.
      return new MenuItemBinding((ConstraintLayout) rootView, menuItemIcon, menuItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
