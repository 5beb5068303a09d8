/*
 * The review-and-pay screen's state: amount, fees, subtotal and total are derived from preTopUp on
 * each read, with the money values formatted as currency by RemoteConfig.
 */
package app.reviewpay

import com.dorritro.cashless.visitor.config.RemoteConfig
import com.dorritro.cashless.visitor.transaction.logic.PreTopUp
import kotlin.math.roundToInt

/**
 * Starts loading; while preTopUp is null every derived value is 0 or an empty string.
 */
data class ReviewPayViewState(
    val preTopUp: PreTopUp? = null,
    val cardNickname: String = "",
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
) {
    /**
     * Rounds to the nearest whole credit, so an amount of 24.6 shows 25 and 24.4 shows 24.
     */
    val preTopUpAmount: Int get() = preTopUp?.let { it.amount.roundToInt() } ?: 0
    val preTopUpFees: String get() = preTopUp?.let { RemoteConfig.formatCurrency(it.localFees) }.orEmpty()
    val preTopUpSubtotal: String get() = preTopUp?.let { RemoteConfig.formatCurrency(it.subtotal) }.orEmpty()
    /**
     * The total is read from localValue, not computed from subtotal plus fees.
     */
    val preTopUpTotal: String get() = preTopUp?.let { RemoteConfig.formatCurrency(it.localValue) }.orEmpty()
}
