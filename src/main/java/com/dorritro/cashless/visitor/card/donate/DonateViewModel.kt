/*
 * Holds the donate state, starting from the card balance rounded to an Int. donate wraps a
 * PaymentFetcher call in a loading flag and maps its Result to success or error flags.
 */
package com.dorritro.cashless.visitor.card.donate

import androidx.lifecycle.viewModelScope
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.payment.data.PaymentFetcher
import app.donate.DonateViewState
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import navigation.PopBackStack
import navigation.Navigator
import com.dorritro.app.sdk.base.BaseViewModel

class DonateViewModel(
    private val userCard: UserCardDomain,
    private val paymentFetcher: PaymentFetcher,
    private val navigator: Navigator
) : BaseViewModel<DonateViewState>(
    DonateViewState(userCard.balance.roundToInt())
) {

    fun dismissError() {
        mutableState.value = state.value.copy(
            isError = false
        )
    }

    fun donate() {
        viewModelScope.launch {
            mutableState.value = state.value.copy(isLoading = true)
            // The full unrounded balance is sent, so a balance of 12.6 shows 13 but donates 12.6.
            val result = paymentFetcher.donate(userCard.id, userCard.balance)
            // state.value is read again after the suspending call, so any fields changed meanwhile
            // are kept.
            mutableState.value = state.value.copy(
                isSuccess = result.isSuccess,
                isError = result.isFailure,
                isLoading = false
            )
        }
    }

    fun done() {
        navigator.navigate(PopBackStack)
    }
}
