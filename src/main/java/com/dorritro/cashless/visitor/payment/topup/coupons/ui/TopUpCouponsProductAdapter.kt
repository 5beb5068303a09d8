/*
 * Shows coupon products as a list that uses one layout and one view holder type for every row.
 * Tapping a row hands that row's item to the listener given by the caller. Rows marked as other
 * amount show a localized label and a neutral color instead of the product's own data.
 */
package com.dorritro.cashless.visitor.payment.topup.coupons.ui

import recycler.ItemBindable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.app.sdk.recyclerView.GenericAdapter
import com.dorritro.cashless.visitor.coupon.ui.CouponProductViewState
import com.dorritro.cashless.visitor.coupon.ui.bind
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.binding.TopUpCouponBinding

internal class TopUpCouponsProductAdapter(
    private val listener: (CouponProductViewState) -> Unit
) : GenericAdapter<CouponProductViewState>() {
    override fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return TopUpProductDefaultViewHolder(view)
    }

    override fun getItemType(viewType: Int, item: CouponProductViewState): Int {
        return R.layout.item_top_up_coupon_product
    }

    private inner class TopUpProductDefaultViewHolder(view: View) : RecyclerView.ViewHolder(view),
        ItemBindable<CouponProductViewState> {
        /**
         * The binding wraps a child view found by id inside the row, not the row's root view.
         */
        private val binding = TopUpCouponBinding.bind(view.findViewById(R.id.widget_top_up_product))

        override fun bind(item: CouponProductViewState) {
            // Only false binds the product's own data. Any other value takes the other-amount
            // look, which passes null and false for the last two display arguments, and tapping it
            // still reports the item itself.
            when (item.isOtherAmount) {
                false -> binding.bind(
                    item,
                ) { listener(item) }
                else -> {
                    binding.bind(
                        itemView.resources.getString(R.string.other_amount),
                        R.color.neutral500,
                        null,
                        false,
                    ) { listener(item) }
                }
            }
        }
    }
}
