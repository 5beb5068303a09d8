/*
 * Loads the coupon products once, when the view model is created, and writes them or an error
 * message into the dialog's view state. Picking a coupon then navigates to the top-up screen with
 * the user's card and the chosen coupon.
 */
package com.dorritro.cashless.visitor.payment.topup.coupons.ui

import androidx.lifecycle.viewModelScope
import com.dorritro.cashless.visitor.coupon.data.CouponProductsFetcher
import com.dorritro.cashless.visitor.coupon.ui.CouponProductViewState
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import navigation.Navigator
import app.topup.nav.TopUpCouponsDialogDirections
import app.topup.nav.TopUpCouponsDialogViewState
import app.ui.errorMessage
import com.dorritro.app.sdk.base.BaseViewModel

internal class TopUpCouponsDialogViewModel(
    private val userCard: UserCardDomain,
    private val couponProductsFetcher: CouponProductsFetcher,
    private val navigator: Navigator
) : BaseViewModel<TopUpCouponsDialogViewState>(TopUpCouponsDialogViewState()) {

    init {
        viewModelScope.launch {
            couponProductsFetcher.fetch()
                .onSuccess {
                    // Each product is wrapped in a CouponProductViewState, and a null product list
                    // becomes an empty list. Loading is cleared on both the success and the
                    // failure path.
                    mutableState.value = state.value.copy(
                        couponProducts = it.couponProducts.orEmpty().map { CouponProductViewState(it) },
                        isLoading = false
                    )
                }
                .onFailure {
                    // The fixed text is used when the failure yields no message of its own.
                    mutableState.value = state.value.copy(errorMessage = it.errorMessage() ?: "Try again later", isLoading = false)
                }
        }
    }

    fun selectCoupon(topUpCouponViewState: CouponProductViewState) {
        navigator.navigate(
            NavigationEvent(
                directions = TopUpCouponsDialogDirections.actionToTopUpFragment(
                    userCard, topUpCouponViewState
                )
            )
        )
    }
}
