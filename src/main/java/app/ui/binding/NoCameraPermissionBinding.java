/*
 * Binds the camera-permission-denied view: a button and two text views under a ConstraintLayout
 * root. bind finds each child by id in a fixed order and returns a complete binding or throws
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class NoCameraPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button noCameraPermissionButton;

  @NonNull
  public final TextView permissionDeniedMessage;

  @NonNull
  public final TextView permissionDeniedTitle;

  private NoCameraPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button noCameraPermissionButton, @NonNull TextView permissionDeniedMessage,
      @NonNull TextView permissionDeniedTitle) {
    this.rootView = rootView;
    this.noCameraPermissionButton = noCameraPermissionButton;
    this.permissionDeniedMessage = permissionDeniedMessage;
    this.permissionDeniedTitle = permissionDeniedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoCameraPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches the root's descendants, not the root itself. The assignment to Button type-checks
      // the result, so a view of another class with this id throws ClassCastException.
      id = R.id.no_camera_permission_button;
      Button noCameraPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (noCameraPermissionButton == null) {
        break missingId;
      }

      id = R.id.permission_denied_message;
      TextView permissionDeniedMessage = ViewBindings.findChildViewById(rootView, id);
      if (permissionDeniedMessage == null) {
        break missingId;
      }

      // Checked last, so when the title and an earlier view are both missing, only the earlier id
      // is reported.
      id = R.id.permission_denied_title;
      TextView permissionDeniedTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionDeniedTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three children are found; a root of
      // another type throws ClassCastException here.
      return new NoCameraPermissionBinding((ConstraintLayout) rootView, noCameraPermissionButton,
          permissionDeniedMessage, permissionDeniedTitle);
    }
    // Only a break reaches this point, with id set to the id whose search returned null, e.g.
    // permission_denied_title when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
