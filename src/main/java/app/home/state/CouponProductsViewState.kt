/*
 * Holds coupon products and the title shown above them as one home row.
 */
package app.home.state

import com.dorritro.cashless.visitor.coupon.ui.CouponProductViewState

data class CouponProductsViewState(
        val couponProducts: List<CouponProductViewState>,
        val listTitle: String
) : HomeItem()
