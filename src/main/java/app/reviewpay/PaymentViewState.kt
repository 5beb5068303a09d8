/*
 * Holds the immutable state of the payment screen. Each change produces a new value through copy.
 */
package app.reviewpay

import app.card.CreditCardDetailsViewState
import com.dorritro.cashless.visitor.payment.data.TokenizedCard

data class PaymentViewState(
    val cardDetails: CreditCardDetailsViewState? = null,
    val paymentLink: String? = null,
    val newTokenizedCard: TokenizedCard? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
) {
    /**
     * A null cardDetails counts as invalid here.
     */
    val hasCardDetails: Boolean
        get() = cardDetails?.isValid ?: false

    // Clears the payment link and loading flag while setting the error
    fun withErrorMessage(errorMessage: String? = null): PaymentViewState {
        // A null argument becomes an empty string, so calling withErrorMessage() leaves
        // errorMessage as "" rather than null.
        return copy(
            errorMessage = errorMessage ?: "",
            paymentLink = null,
            isLoading = false
        )
    }
}
