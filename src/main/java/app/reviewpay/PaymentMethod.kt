package app.reviewpay

import com.dorritro.cashless.visitor.payment.data.TokenizedCard
import com.dorritro.cashless.visitor.ras2023.R

/** How a top-up is paid: a saved card, or a new one to add. */
sealed class PaymentMethod {
    abstract val iconRes: Int

    object AddCard : PaymentMethod() {
        override val iconRes = R.drawable.ic_add_card
    }

    data class Tokenized(val card: TokenizedCard) : PaymentMethod() {
        override val iconRes = R.drawable.ic_credit_card
        val cardNumber get() = card.cardNumber
    }
}
