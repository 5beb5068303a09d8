/*
 * Runs a card top-up. If the navigation arguments already hold a tokenized card, init starts
 * payNow at once. Otherwise it puts an empty card form into state, and updateInput edits that
 * form. payNow adds the entered card to get a tokenized card, stores it as newTokenizedCard, and
 * then topUp asks for a payment link using the pre-top-up card id, amount and currency. Failures
 * are logged and their message is written into state, where dismissError clears it.
 */
package com.dorritro.cashless.visitor.payment.ui

import androidx.lifecycle.viewModelScope
import com.dorritro.app.sdk.base.BaseViewModel
import app.card.CreditCardDetailsViewState
import app.card.CreditCardDetailsViewState.CardDetailsInput
import com.dorritro.cashless.visitor.home.data.card.UserCardFetcher
import com.dorritro.cashless.visitor.payment.data.PaymentFetcher
import com.dorritro.cashless.visitor.payment.data.PaymentNavArgs
import com.dorritro.cashless.visitor.payment.data.TokenizedCard
import app.ui.errorMessage
import kotlinx.coroutines.launch
import app.logging.logThrowable
import navigation.PopBackStack
import navigation.NavigationEvent
import navigation.Navigator
import payment.PaymentDirections
import app.reviewpay.PaymentViewState

class PaymentViewModel(
    private val paymentNavArgs: PaymentNavArgs,
    private val paymentFetcher: PaymentFetcher,
    private val userCardsFetcher: UserCardFetcher,
    private val navigator: Navigator,
) : BaseViewModel<PaymentViewState>(PaymentViewState()) {
    init {
        if (paymentNavArgs.tokenizedCard != null) {
            payNow()
        } else {
            // The card form exists only when no tokenized card was passed in, and updateInput and
            // the add-card path in payNow both depend on it.
            mutableState.value = state.value.copy(cardDetails = CreditCardDetailsViewState())
        }
    }

    fun onNavigateBack() {
        navigator.navigate(PopBackStack)
    }

    /**
     * With a tokenized card, continuing leaves the screen. Otherwise it only clears the error, so
     * the user stays on the form and can retry.
     */
    fun onContinue() {
        if (paymentNavArgs.tokenizedCard != null) {
            navigator.navigate(PopBackStack)
        } else {
            mutableState.value = state.value.copy(errorMessage = null)
        }
    }

    fun updateInput(input: CardDetailsInput) {
        val value = state.value
        // If cardDetails is null, the update also yields null, so the input is dropped.
        mutableState.value = value.copy(cardDetails = value.cardDetails?.updateInput(input))
    }

    fun payNow() {
        // isLoading is set before the coroutine starts, so the loading state shows while addCard
        // and topUp are pending.
        mutableState.value = state.value.copy(isLoading = true)
        viewModelScope.launch {
            // Card already tokenized: top up with it directly
            paymentNavArgs.tokenizedCard?.let {
                topUp(it)
                return@launch
            }

            // Otherwise the entered card has to be added first
            val input = state.value.cardDetails ?: return@launch
            val tokenizedCard =
                paymentFetcher.addCard(
                    cardName = input.name.name,
                    cardNumber = input.number.cardNumber,
                    cardExpiryMonth = input.expiry.month!!,
                    cardExpiryYear = input.expiry.year!!,
                    cardCsc = input.cvv.cvv,
                )

            tokenizedCard.onSuccess { card ->
                mutableState.value = state.value.copy(newTokenizedCard = card)
                topUp(card)
            }

            tokenizedCard.onFailure { error ->
                error.logThrowable()
                mutableState.value = state.value.withErrorMessage(error.errorMessage())
            }
        }
    }

    fun dismissError() {
        mutableState.value = state.value.withErrorMessage()
    }

    fun paymentSuccess() {
        viewModelScope.launch {
            userCardsFetcher.invalidateUserCards()
            // tokenizedCard is replaced by newTokenizedCard. The shown code sets newTokenizedCard
            // only after addCard succeeds.
            val args = paymentNavArgs.copy(tokenizedCard = state.value.newTokenizedCard)
            navigator.navigate(NavigationEvent(PaymentDirections.toPaymentSuccess(args)))
        }
    }

    private suspend fun topUp(card: TokenizedCard) {
        // preTopUp supplies the target card id, the amount and the currency. The tokenized card
        // only supplies the payment source.
        val preTopUp = paymentNavArgs.preTopUp
        val result =
            paymentFetcher.topUp(
                cardId = preTopUp.cardId,
                tokenizedCardId = card.cardId,
                amount = preTopUp.amount,
                currency = preTopUp.currency,
            )

        result.onSuccess { topUp ->
            mutableState.value = state.value.copy(paymentLink = topUp.paymentLink, isLoading = false)
        }

        result.onFailure { error ->
            error.logThrowable()
            mutableState.value = state.value.withErrorMessage(error.errorMessage())
        }
    }
}
