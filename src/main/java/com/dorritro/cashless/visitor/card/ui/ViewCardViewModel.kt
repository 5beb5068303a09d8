/*
 * Keeps the view state of one card's screen and turns user actions into navigation or a short
 * warning toast. onEvent checks the availability flags in the current state before navigating with
 * the card stored there. resume refetches all cards to refresh that card and its mapped
 * transactions, so later actions use the fresh card.
 */
package com.dorritro.cashless.visitor.card.ui

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.cards.viewstate.CardActionState
import app.cards.viewstate.CardNavDirections
import app.cards.viewstate.ViewCardViewState
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.home.data.card.UserCardFetcher
import com.dorritro.cashless.visitor.ras2023.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.tagName
import navigation.PopBackStack
import navigation.NavigationEvent
import navigation.Navigator
import app.transactions.ui.TransactionMapper
import app.ui.ToastMessage
import com.dorritro.app.sdk.base.BaseViewModel

/**
 * The first state is built here from the passed card, so the screen has the card and its mapped
 * transactions before resume brings any fresh data.
 */
class ViewCardViewModel(
    private val userCard: UserCardDomain,
    private val transactionViewStateMapper: TransactionMapper,
    private val navigator: Navigator,
    private val userCardFetcher: UserCardFetcher,
) : BaseViewModel<ViewCardViewState>(
    initialState = ViewCardViewState(
        userCard = userCard,
        transactions = transactionViewStateMapper.mapTransactions(userCard.transactionList)
    )
) {

    /**
     * Sets a warning toast with the given text, then clears it 2000 ms later; each update copies
     * the latest state so other fields are kept.
     */
    private fun showWarning(warning: String) {
        viewModelScope.launch {
            mutableState.value = state.value.copy(
                warningMessage = ToastMessage.WarningToast(warning, R.drawable.ic_warning)
            )
            // Suspends without blocking; if viewModelScope is cancelled during the wait, the
            // clearing step does not run.
            delay(2000)
            mutableState.value = state.value.copy(warningMessage = null)
        }

    }

    fun onEvent(event: CardActionState) {
        Log.d(tagName(), event.toString())
        when (event) {
            is CardActionState.Withdraw -> {
                // Each money action follows the same rule: when its flag is set, navigate with the
                // card in the current state, which resume may have replaced; otherwise show the
                // matching warning.
                if (state.value.isShowWithdraw) {
                    navigator.navigate(NavigationEvent(CardNavDirections.toWithdrawal(userCard = state.value.userCard)))
                } else {
                    showWarning("Withdrawal process opens at the close of event")
                }
            }

            is CardActionState.Donate -> {
                if (state.value.isShowDonate) {
                    navigator.navigate(NavigationEvent(CardNavDirections.toDonate(userCard = state.value.userCard)))
                } else {
                    showWarning("Donation is not available for this card.")
                }
            }

            is CardActionState.Transfer -> {
                if (state.value.isShowTransfer) {
                    navigator.navigate(NavigationEvent(CardNavDirections.toTransfer(userCard = state.value.userCard)))
                } else {
                    showWarning("Transfer is not available for this card.")
                }
            }

            is CardActionState.TopUp -> {
                if (state.value.isShowTopUp) {
                    navigator.navigate(NavigationEvent(CardNavDirections.toTopUpCoupons(userCard = state.value.userCard)))
                } else {
                    showWarning("Top up is not available for this card.")
                }
            }

            is CardActionState.CardOptions -> {
                // Card options have no flag and always open the dialog.
                navigator.navigate(NavigationEvent(CardNavDirections.toCardOptionsDialog(userCard = state.value.userCard)))
            }

            is CardActionState.Back -> {
                // Back maps to leaving the screen.
                navigator.navigate(PopBackStack)
            }

            else -> {}
        }
    }

    fun resume() {
        viewModelScope.launch {
            // A failed fetch gives null from getOrNull, and a list without a card of the same id
            // gives null from firstOrNull; in both cases the state is left as it is.
            userCardFetcher.fetchAll(false).getOrNull()?.firstOrNull {
                it.id == userCard.id
            }?.let {
                mutableState.value = state.value.copy(
                    userCard = it,
                    transactions = transactionViewStateMapper.mapTransactions(it.transactionList)
                )
            }
        }
    }
}
