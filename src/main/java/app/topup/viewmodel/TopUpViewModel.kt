/*
 * Drives the top-up screen for one user card and coupon product, holding a TopUpViewState and
 * replacing it on each user action. Increment, decrement and typed quantity go through the state's
 * own methods, which apply the credit limit. proceedToPayment navigates to review-and-pay with the
 * current total, and goBack pops the back stack through the Navigator.
 */
package app.topup.viewmodel

import app.topup.TopUpDirections
import com.dorritro.cashless.visitor.config.RemoteConfig
import com.dorritro.cashless.visitor.coupon.ui.CouponProductViewState
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import balance.toCredits
import com.dorritro.app.sdk.base.BaseViewModel
import navigation.NavigationEvent
import navigation.Navigator
import navigation.PopBackStack

/**
 * The credit limit is the smaller of the remote per-card maximum (999 when unset) minus the card's
 * current credits, and the product's maxCredits; for example, max 500, balance 120 and product max
 * 300 give 300.
 */
class TopUpViewModel(
    private val userCard: UserCardDomain,
    couponProductViewState: CouponProductViewState,
    private val navigator: Navigator,
) : BaseViewModel<TopUpViewState>(
    TopUpViewState(
        couponProductViewState = couponProductViewState,
        couponsQuantity = if (couponProductViewState.isOtherAmount) {
            /**
             * Other-amount products start at zero for typed input; fixed products start at one
             * coupon.
             */
            0
        } else {
            1
        },
        cardCreditsAvailable = userCard.balance.toCredits(),
        creditsLimit = minOf(
            (RemoteConfig.getGlobalConfig().maximumCreditsPerCard ?: 999) - userCard.balance.toCredits(),
            couponProductViewState.couponProduct.maxCredits
        )
    ),
) {

    fun onIncrement() {
        mutableState.value = state.value.increment()
    }

    fun goBack() {
        navigator.navigate(PopBackStack)
    }

    fun proceedToPayment() {
        val value = state.value
        // The total is coupons times credits per coupon, and it is sent with the product's
        // currency.
        val totalCost = value.totalCost
        val couponProduct = value.couponProductViewState.couponProduct
        navigator.navigate(
            NavigationEvent(TopUpDirections.actionToReviewPay(userCard, totalCost, couponProduct.currency))
        )
    }

    fun onQuantityInput(input: String) {
        if (state.value.isCouponProductActive) {
            val quantityInput = input.toIntOrNull()
            // Input equal to the current total is skipped; anything else, including non-numbers,
            // goes to withQuantityInput.
            if (quantityInput == null || quantityInput != state.value.totalCost) {
                mutableState.value = state.value.withQuantityInput(input)
            }
        }
    }

    fun onDecrement() {
        mutableState.value = state.value.decrement()
    }
}
