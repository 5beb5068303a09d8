/*
 * Drives the review-and-pay screen. It is created with a card, a whole credit amount and a
 * currency, and asks the payment fetcher once for a pre-top-up quote. It then fills the state with
 * that quote and with payment methods built from the stored tokenized cards. The fragment renders
 * this state and reports clicks back. Choosing a method navigates to payment with the quote, the
 * card and the chosen tokenized card, if any, while back pops the stack through the navigator.
 */
package com.dorritro.cashless.visitor.payment.ui

import androidx.lifecycle.viewModelScope
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.payment.data.PaymentFetcher
import com.dorritro.cashless.visitor.payment.data.PaymentNavArgs
import com.dorritro.cashless.visitor.payment.data.TokenizedCardStorage
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import navigation.PopBackStack
import navigation.Navigator
import app.reviewpay.PaymentFragmentDirections
import app.reviewpay.PaymentMethod
import app.reviewpay.ReviewPayViewState
import app.ui.errorMessage
import com.dorritro.app.sdk.base.BaseViewModel

class ReviewPayViewModel(
    private val userCard: UserCardDomain,
    private val amount: Int,
    private val currency: String,
    private val paymentFetcher: PaymentFetcher,
    private val tokenizedCardStorage: TokenizedCardStorage,
    private val navigator: Navigator,
) : BaseViewModel<ReviewPayViewState>(
    initialState =
        ReviewPayViewState(
            cardNickname = userCard.nickname,
        ),
) {

    init {
        // The pre-top-up runs once, when the view model is created. A failure ends loading with
        // the error; preTopUp stays unset and selections are ignored.
        viewModelScope.launch {
            // The amount is sent as a Double, so 25 credits go out as 25.0.
            paymentFetcher.preTopUp(
                cardId = userCard.id,
                currency = currency,
                amount = amount.toDouble(),
            ).onSuccess { preTopUp ->
                mutableState.value = state.value.copy(
                    preTopUp = preTopUp,
                    paymentMethods = buildPaymentMethods(),
                    isLoading = false,
                )
            }.onFailure {
                // When the throwable yields no message, the user sees "Try again later".
                mutableState.value = state.value.copy(errorMessage = it.errorMessage() ?: "Try again later", isLoading = false)
            }
        }
    }

    private fun buildPaymentMethods(): List<PaymentMethod> {
        // Stored cards keep their storage order and AddCard is always last. For example, two
        // stored cards give three rows.
        return tokenizedCardStorage.getTokenizedCards()
            .map { PaymentMethod.Tokenized(it) } + PaymentMethod.AddCard
    }

    fun onBackClicked() {
        // Also runs when the error alert's button is pressed in ReviewPayFragment, so a failed
        // quote leaves the screen.
        navigator.navigate(PopBackStack)
    }

    fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        // Selections are ignored until the pre-top-up has succeeded.
        val preTopUp = state.value.preTopUp ?: return
        // AddCard passes a null tokenizedCard, so the payment screen gets no stored card, while a
        // Tokenized method passes its own card.
        navigator.navigate(
            NavigationEvent(
                PaymentFragmentDirections.toPaymentFragment(
                    payment = PaymentNavArgs(
                        preTopUp = preTopUp,
                        userCardDomain = userCard,
                        tokenizedCard = (paymentMethod as? PaymentMethod.Tokenized)?.card,
                    ),
                ),
            ),
        )
    }
}
