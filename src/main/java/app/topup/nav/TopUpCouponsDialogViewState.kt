/*
 * State for the coupon list dialog: it starts empty and loading, with no error.
 */
package app.topup.nav

import com.dorritro.cashless.visitor.coupon.ui.CouponProductViewState

data class TopUpCouponsDialogViewState(
    val couponProducts: List<CouponProductViewState> = emptyList(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
)
