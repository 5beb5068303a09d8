/*
 * Holds the transfer screen's state and changes it in response to UI calls, writing a new copy of
 * the state into mutableState on every change. Init loads the user's cards through
 * userCardFetcher. buildCardList and filterOtherCards each fill one selectable list, for the
 * source or for the target, and set the other to null. onEvent's CardSelected checks which list is
 * non-null to decide whether a picked card becomes the source or the target. transfer checks the
 * target and the amount, sets isLoading, then calls paymentFetcher and replaces the whole state
 * with the result of the fold.
 */
package com.dorritro.cashless.visitor.card.transfer.ui

import androidx.lifecycle.viewModelScope
import navigation.NavigationEvent
import navigation.Navigator
import navigation.PopBackStack
import com.dorritro.app.sdk.base.BaseViewModel
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.home.data.card.UserCardFetcher
import com.dorritro.cashless.visitor.payment.data.PaymentFetcher
import kotlinx.coroutines.launch
import transfer.QRScanDirections
import transfer.TransferViewState

class TransferViewModel(
    selectedCard: UserCardDomain,
    private val userCardFetcher: UserCardFetcher,
    private val paymentFetcher: PaymentFetcher,
    private val navigator: Navigator,
) : BaseViewModel<TransferViewState>(
    initialState = TransferViewState(
        fromCard = selectedCard,
    ),
) {

    /**
     * Marks each card equal to fromCard as selected. Setting transferToCards to null makes the
     * next CardSelected event set the source card.
     */
    fun buildCardList() {
        mutableState.value = state.value.copy(
            transferFromCards = state.value.userCards.map { userCard ->
                TransferViewState.SelectableCard.UserCardItem(
                    userCard,
                    isSelected = userCard == state.value.fromCard,
                )
            },
            transferToCards = null,
        )
    }

    /**
     * A null id is ignored. Any other id becomes a ScanCardTarget, which replaces whatever target
     * was selected before.
     */
    fun onCardScanned(id: String?) {
        id?.let {
            mutableState.value =
                state.value.copy(toCard = TransferViewState.TransferTarget.ScanCardTarget(id))
                    .reset()
        }
    }

    /**
     * Leaves out the source card, marks the card of the current target as selected and always
     * appends EmptyCard last. For example, with cards A, B and C, source B and target C, the list
     * is A (not selected), C (selected), EmptyCard.
     */
    fun filterOtherCards() {
        mutableState.value = state.value.copy(
            transferFromCards = null,
            transferToCards = state.value.userCards.filter { it != state.value.fromCard }
                .map {
                    TransferViewState.SelectableCard.UserCardItem(
                        it,
                        isSelected = it == state.value.toCard?.userCard,
                    )
                } + TransferViewState.SelectableCard.EmptyCard,
        )
    }

    fun transfer() {
        with(state.value) {
            // Returns without any state change when there is no target, when the target is a
            // UserCardTarget whose card id is empty, or when the amount is zero or negative.
            if (toCard == null || (toCard is TransferViewState.TransferTarget.UserCardTarget && toCard.userCard.id.isEmpty()) || amount <= 0) {
                return
            }
            mutableState.value = state.value.copy(isLoading = true)
            viewModelScope.launch {
                // The request uses the state as it is when the coroutine starts.
                with(state.value) {
                    // skipOwnershipCheck is true only for a scanned-card target. The fold result replaces
                    // the whole state.
                    mutableState.value = paymentFetcher.transfer(
                        fromCard = fromCard.id,
                        toCard = toCard!!.id,
                        amount = amount.toDouble(),
                        skipOwnershipCheck = toCard is TransferViewState.TransferTarget.ScanCardTarget,
                    ).fold(
                        onSuccess = {
                            confirmTransfer()
                        },
                        onFailure = {
                            showError()
                        },
                    )
                }
            }
        }
    }

    /**
     * ResetEvent only navigates and leaves the state as it is.
     */
    fun onEvent(event: TransferViewState.TransferEvent) {
        when (event) {
            TransferViewState.TransferEvent.ResetEvent -> {
                navigator.navigate(NavigationEvent(QRScanDirections.actionToQRScanFragment(0, true)))
            }
            is TransferViewState.TransferEvent.CardSelected -> {
                // A non-null source list means the source list is showing, so the picked card
                // becomes fromCard. The target is cleared when it holds that same card, so source
                // and target cannot end up equal.
                mutableState.value = if (state.value.transferFromCards != null) {
                    with(state.value) {
                        copy(
                            fromCard = event.userCard,
                            toCard = if (toCard?.userCard == event.userCard) null else toCard,
                        ).reset()
                    }
                } else {
                    with(state.value) {
                        copy(
                            toCard = TransferViewState.TransferTarget.UserCardTarget(event.userCard),
                        ).reset()
                    }
                }
            }
            TransferViewState.TransferEvent.SubmitEvent -> {
                mutableState.value = state.value.reset()
            }
        }
    }

    fun dismissError() {
        mutableState.value = state.value.copy(isError = false)
    }

    /**
     * The state is rewritten only when the parsed input differs from the stored amount. With
     * amount 5, both "5" and "05" parse to 5 and change nothing, while "" parses to null and is
     * passed to updateAmount.
     */
    fun onAmountChanged(input: String) {
        if (input.toIntOrNull() != state.value.amount) {
            mutableState.value = state.value.updateAmount(input)
        }
    }

    fun goBack() {
        navigator.navigate(PopBackStack)
    }

    /**
     * A failed fetch stores an empty card list. isLoading is cleared in both cases.
     */
    init {
        viewModelScope.launch {
            userCardFetcher.fetchAll().also { result ->
                mutableState.value = state.value.copy(
                    userCards = result.getOrDefault(emptyList()),
                    isLoading = false,
                )
            }
        }
    }

}
