/*
 * Binds one coupon product row in the home list through the shared coupon-product binding, and
 * turns a click on it into a BuyPackClick action that carries the bound item.
 */
package com.dorritro.cashless.visitor.home.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.cashless.visitor.coupon.ui.CouponProductViewState
import com.dorritro.cashless.visitor.coupon.ui.bindCouponProduct
import app.ui.binding.CouponProductBinding
import recycler.ItemBindable

internal class BuyCouponProductViewHolder(
  view: View,
  private val onClick: (HomeWidgetAction.BuyPackClick) -> Unit,
) : RecyclerView.ViewHolder(view), ItemBindable<CouponProductViewState> {

  /**
   * The binding is created once per holder from its item view and reused on every rebind.
   */
  private val binding: CouponProductBinding = CouponProductBinding.bind(view)

  override fun bind(item: CouponProductViewState) {
    binding.bindCouponProduct(item) {
      onClick(HomeWidgetAction.BuyPackClick(item))
    }
  }

}
