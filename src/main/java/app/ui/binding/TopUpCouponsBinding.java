/*
 * Binds a top-up coupon list under a ConstraintLayout root: a nested loading binding, a close
 * icon, a RecyclerView of coupons and a title. bind checks loading, top_up_close,
 * top_up_coupons_rv and top_up_title in that order. The only nested bind, for loading, runs before
 * any of the others is looked up. The first missing id ends the search with a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class TopUpCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ImageView topUpClose;

  @NonNull
  public final RecyclerView topUpCouponsRv;

  @NonNull
  public final TextView topUpTitle;

  private TopUpCouponsBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingBinding loading,
      @NonNull ImageView topUpClose, @NonNull RecyclerView topUpCouponsRv,
      @NonNull TextView topUpTitle) {
    this.rootView = rootView;
    this.loading = loading;
    this.topUpClose = topUpClose;
    this.topUpCouponsRv = topUpCouponsRv;
    this.topUpTitle = topUpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUpCouponsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // If LoadingBinding.bind throws, the exception propagates before top_up_close and the rest
      // are searched.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.top_up_close;
      ImageView topUpClose = ViewBindings.findChildViewById(rootView, id);
      if (topUpClose == null) {
        break missingId;
      }

      id = R.id.top_up_coupons_rv;
      // Only the reference is stored; no adapter or layout manager is set on the list here.
      RecyclerView topUpCouponsRv = ViewBindings.findChildViewById(rootView, id);
      if (topUpCouponsRv == null) {
        break missingId;
      }

      id = R.id.top_up_title;
      TextView topUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (topUpTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with the loading binding first and
      // the three plain views after it.
      return new TopUpCouponsBinding((ConstraintLayout) rootView, binding_loading, topUpClose,
          topUpCouponsRv, topUpTitle);
    }
    // The message names the resource for the last id assigned before the break, which is the first
    // lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
