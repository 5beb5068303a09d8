/*
 * Immutable state of the top-up screen: the chosen coupon product, the coupon count, the card's
 * credits and the credit ceiling. Every change returns a copy or the same instance, so callers
 * must assign the result back. Increments are checked against creditsLimit in credits, and
 * decrement stops at one.
 */
package app.topup.viewmodel

import com.dorritro.cashless.visitor.config.RemoteConfig
import com.dorritro.cashless.visitor.coupon.ui.CouponProductViewState

data class TopUpViewState(
    val couponProductViewState: CouponProductViewState,
    val couponsQuantity: Int,
    val cardCreditsAvailable: Int,
    val creditsLimit: Int
) {

    private val isCouponProductEnabled: Boolean = couponProductViewState.isOtherAmount

    private val hasQuantity: Boolean = couponsQuantity != 0

    val totalCost: Int
        get() = couponsQuantity * couponProductViewState.couponProduct.credits

    val formattedTotalCost: String
        get() = RemoteConfig.formatCurrency(couponProductViewState.price * couponsQuantity)

    private inline val nextTotalAmount: Int
        get() {
            val nextCoupons = couponsQuantity + 1
            return nextCoupons * couponProductViewState.couponProduct.credits
        }

    val isCouponProductActive: Boolean
        get() = isCouponProductEnabled

    val isQuantitySet: Boolean
        get() = hasQuantity

    fun increment(): TopUpViewState {
        // Checks the credit total after adding one coupon; with 10 credits per coupon, 3 coupons
        // and a limit of 35, the next total is 40, so the state stays unchanged.
        return if (isWithinLimit(nextTotalAmount)) {
            copy(couponsQuantity = couponsQuantity + 1)
        } else {
            this
        }
    }

    fun decrement(): TopUpViewState {
        // Stops at one, so decrementing never reaches a zero quantity.
        return if (couponsQuantity > 1) {
            copy(couponsQuantity = couponsQuantity - 1)
        } else {
            this
        }
    }

    fun withQuantityInput(input: String): TopUpViewState {
        // Unparsable text counts as zero; the parsed number is compared with the credit limit as
        // is, not multiplied by the coupon's credits.
        val newQuantity = input.toIntOrNull() ?: 0
        return if (couponProductViewState.isOtherAmount && isWithinLimit(newQuantity)) {
            copy(couponsQuantity = newQuantity)
        } else {
            this
        }
    }

    private fun isWithinLimit(amount: Int): Boolean {
        return amount <= creditsLimit
    }

    override fun equals(other: Any?): Boolean {
        // Returns false even for the same instance, so equality checks treat every state as
        // different.
        return false
    }

}
