/*
 * Binds the settings layout, where most entries are included sub-layouts: an account item widget,
 * the loading overlay, a toolbar and two toggle rows for location and notifications, plus two
 * title texts. bind finds each include by id and at once wraps it with that include's own bind, so
 * required children are validated layer by layer. A missing view at either level throws with its
 * resource name. A successful call returns one object that is the single access point to these
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorritro.cashless.visitor.ras2023.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included account widget as an AccountItemBinding, built through
   * AccountItemBinding.bind.
   */
  @NonNull
  public final AccountItemBinding accountWidget;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView settingsAccountTitle;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final ToolbarBinding settingsToolbar;

  /**
   * Both toggle fields share the ToggleRowBinding type, but each wraps a separate include, so the
   * same inner ids resolve within different subtrees.
   */
  @NonNull
  public final ToggleRowBinding widgetAllowLocation;

  @NonNull
  public final ToggleRowBinding widgetAllowNotifications;

  private SettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountItemBinding accountWidget, @NonNull LoadingBinding loading,
      @NonNull TextView settingsAccountTitle, @NonNull TextView settingsTitle,
      @NonNull ToolbarBinding settingsToolbar, @NonNull ToggleRowBinding widgetAllowLocation,
      @NonNull ToggleRowBinding widgetAllowNotifications) {
    this.rootView = rootView;
    this.accountWidget = accountWidget;
    this.loading = loading;
    this.settingsAccountTitle = settingsAccountTitle;
    this.settingsTitle = settingsTitle;
    this.settingsToolbar = settingsToolbar;
    this.widgetAllowLocation = widgetAllowLocation;
    this.widgetAllowNotifications = widgetAllowNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.account_widget;
      View accountWidget = ViewBindings.findChildViewById(rootView, id);
      if (accountWidget == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so a malformed account widget fails here,
      // before the loading or toolbar lookups run.
      AccountItemBinding binding_accountWidget = AccountItemBinding.bind(accountWidget);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.settings_account_title;
      TextView settingsAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountTitle == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.settings_toolbar;
      View settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }
      // The toolbar include is validated by ToolbarBinding.bind at this point, after both title
      // texts have been found.
      ToolbarBinding binding_settingsToolbar = ToolbarBinding.bind(settingsToolbar);

      id = R.id.widget_allow_location;
      View widgetAllowLocation = ViewBindings.findChildViewById(rootView, id);
      if (widgetAllowLocation == null) {
        break missingId;
      }
      // ToggleRowBinding.bind is called twice, on different roots. Location is bound before
      // notifications, so if both lack an inner child, location's is the one reported.
      ToggleRowBinding binding_widgetAllowLocation = ToggleRowBinding.bind(widgetAllowLocation);

      id = R.id.widget_allow_notifications;
      View widgetAllowNotifications = ViewBindings.findChildViewById(rootView, id);
      if (widgetAllowNotifications == null) {
        break missingId;
      }
      ToggleRowBinding binding_widgetAllowNotifications = ToggleRowBinding.bind(widgetAllowNotifications);

      // The ConstraintLayout cast happens last, after all five nested binds have succeeded.
      return new SettingsBinding((ConstraintLayout) rootView, binding_accountWidget, binding_loading,
          settingsAccountTitle, settingsTitle, binding_settingsToolbar, binding_widgetAllowLocation,
          binding_widgetAllowNotifications);
    }
    // Example: if widget_allow_notifications is absent, the six earlier steps pass, id holds that
    // id, and the message names widget_allow_notifications.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
