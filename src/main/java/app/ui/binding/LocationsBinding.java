/*
 * Binds a location list screen: a RecyclerView and a title text view under a ConstraintLayout
 * root. bind looks up locations_rv and then locations_title, and throws a NullPointerException
 * naming whichever of the two is missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class LocationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView locationsRv;

  @NonNull
  public final TextView locationsTitle;

  private LocationsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView locationsRv,
      @NonNull TextView locationsTitle) {
    this.rootView = rootView;
    this.locationsRv = locationsRv;
    this.locationsTitle = locationsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.locations_rv;
      RecyclerView locationsRv = ViewBindings.findChildViewById(rootView, id);
      if (locationsRv == null) {
        break missingId;
      }

      id = R.id.locations_title;
      TextView locationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationsTitle == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point; a root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new LocationsBinding((ConstraintLayout) rootView, locationsRv, locationsTitle);
    }
    // Both ids being absent yields only locations_rv in the message, because the search stops at
    // the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
