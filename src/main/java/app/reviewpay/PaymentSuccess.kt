package app.reviewpay

import android.os.Bundle
import androidx.navigation.NavArgs
import app.splash.SplashNavDirections
import com.dorritro.app.sdk.base.BaseViewModel
import com.dorritro.cashless.visitor.payment.data.PaymentNavArgs
import com.dorritro.cashless.visitor.payment.data.TokenizedCardStorage
import navigation.NavigationEvent
import navigation.Navigator

/** The payment success screen's argument: the payment that went through. */
data class PaymentSuccessNavArgs(val payment: PaymentNavArgs) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentSuccessNavArgs {
            bundle.classLoader = PaymentSuccessNavArgs::class.java.classLoader
            return PaymentSuccessNavArgs(bundle.getParcelable("payment")!!)
        }
    }
}

data class PaymentSuccessViewState(val credits: Int, val cardName: String, val cardNumber: String, val canSaveCard: Boolean)

/** A paid top-up: what it bought for which card, and whether a new payment card may be saved. */
class PaymentSuccessViewModel(
    private val payment: PaymentNavArgs,
    private val tokenizedCardStorage: TokenizedCardStorage,
    private val navigator: Navigator,
) : BaseViewModel<PaymentSuccessViewState>(
    PaymentSuccessViewState(
        credits = payment.preTopUp.amount.toInt(),
        cardName = payment.userCardDomain.nickname,
        cardNumber = payment.userCardDomain.id,
        canSaveCard = payment.tokenizedCard != null && tokenizedCardStorage.getTokenizedCards().none { it.cardId == payment.tokenizedCard.cardId },
    ),
) {
    /** Saves the new payment card when asked, then goes home. */
    fun onContinue(saveCard: Boolean) {
        if (saveCard && state.value.canSaveCard) tokenizedCardStorage.saveCard(payment.tokenizedCard!!)
        navigator.navigate(NavigationEvent(SplashNavDirections.toHome()))
    }
}
