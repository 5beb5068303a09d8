/*
 * Binds a locations bottom sheet whose root is a MaterialCardView, exposing its drag icon, its
 * title and a RecyclerView list. bind checks the drag icon, then the list, then the title, and
 * throws on the first absent one. Field names differ from the ids; for example, locationsList is
 * filled from locations_bottom_sheet_rv.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dorritro.cashless.visitor.ras2023.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final RecyclerView locationsList;

  @NonNull
  public final TextView title;

  private LocationsBottomSheetBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView dragIcon, @NonNull RecyclerView locationsList, @NonNull TextView title) {
    this.rootView = rootView;
    this.dragIcon = dragIcon;
    this.locationsList = locationsList;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.locations_bottom_sheet_drag_icon;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.locations_bottom_sheet_rv;
      RecyclerView locationsList = ViewBindings.findChildViewById(rootView, id);
      if (locationsList == null) {
        break missingId;
      }

      id = R.id.locations_bottom_sheet_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The MaterialCardView cast runs only after all three children are found, so a root of
      // another type fails with ClassCastException here.
      return new LocationsBottomSheetBinding((MaterialCardView) rootView, dragIcon, locationsList,
          title);
    }
    // If only the title is missing, both earlier lookups succeed, id holds
    // locations_bottom_sheet_title, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
