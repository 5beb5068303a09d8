/*
 * Runs the card withdrawal flow. On creation it looks up an existing withdrawal for the card: one
 * that has not failed goes straight to the status screen, while a FAILED one or a failed lookup
 * loads pre-withdrawal data into the form. The setters copy the immutable state with one field
 * changed. withdraw submits the entered details, then either navigates to the status screen or
 * stores an error message.
 */
package com.dorritro.cashless.visitor.card.withdrawal

import androidx.lifecycle.viewModelScope
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.payment.withdrawal.WithdrawalFetcher
import com.dorritro.cashless.visitor.transaction.datamodel.WithdrawalEntity
import app.ui.errorMessage
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import navigation.Navigator
import com.dorritro.app.sdk.base.BaseViewModel
import app.withdrawal.WithdrawalDirections
import app.withdrawal.WithdrawalViewState

class WithdrawalViewModel(
    private val userCardDomain: UserCardDomain,
    private val withdrawalFetcher: WithdrawalFetcher,
    private val navigator: Navigator,
) : BaseViewModel<WithdrawalViewState>(WithdrawalViewState()) {

    init {
        viewModelScope.launch {
            val withdrawalResult = withdrawalFetcher.getWithdrawal(userCardDomain.id)

            withdrawalResult.onSuccess { withdrawal ->
                when (withdrawal.status) {
                    WithdrawalEntity.Status.FAILED -> getPrewithdrawal()
                    else -> navigator.navigate(NavigationEvent(WithdrawalDirections.toWithdrawalStatus(withdrawal)))
                }
            }

            // A Result is either a success or a failure, so only one of the two handlers runs and
            // getPrewithdrawal is called at most once.
            withdrawalResult.onFailure { getPrewithdrawal() }
        }
    }

    private suspend fun getPrewithdrawal() {
        val result = withdrawalFetcher.preWithdrawal()
        // If the pre-withdrawal call fails, the state is left unchanged.
        if (result.isSuccess) {
            val prewithdrawal = result.getOrThrow()
            // The balance is rounded for the whole-number field (12.5 becomes 13), while
            // currencyAmount keeps the unrounded value.
            mutableState.value = state.value.copy(
                balance = userCardDomain.balance.roundToInt(),
                currencyAmount = userCardDomain.balance,
                message = prewithdrawal.warningMessage,
                isLoading = false,
            )
        }
    }

    /**
     * Clears only the error, leaving the form fields and the loading flag as they are.
     */
    fun reset() {
        mutableState.value = state.value.copy(
            errorMessage = null,
        )
    }

    fun setAccountName(value: String) {
        mutableState.value = state.value.copy(
            accountName = state.value.accountName.withValue(value),
        )
    }

    fun setAccountNumber(value: String) {
        mutableState.value = state.value.copy(
            accountNumber = state.value.accountNumber.withValue(value),
        )
    }

    fun setBsb(value: String) {
        mutableState.value = state.value.copy(
            bsb = state.value.bsb.withValue(value),
        )
    }

    fun setConfirmAccountNumber(value: String) {
        mutableState.value = state.value.copy(
            confirmAccountNumber = state.value.confirmAccountNumber.withValue(value),
        )
    }

    fun withdraw() {
        mutableState.value = state.value.copy(
            isLoading = true,
        )
        // The snapshot is taken after loading is switched on, so the request sends the fields as
        // they were when withdraw was called.
        val s = state.value
        viewModelScope.launch {
            with(s) {
                val result = withdrawalFetcher.insertWithdrawal(
                    userCardDomain.id,
                    accountName.value,
                    bsb.value.replace("-", ""),
                    accountNumber.value,
                )

                result.onSuccess { withdrawal ->
                    navigator.navigate(NavigationEvent(WithdrawalDirections.toWithdrawalStatus(withdrawal)))
                }
                result.onFailure {
                    mutableState.value = state.value.copy(
                        errorMessage = it.errorMessage() ?: "Please try again later",
                        isLoading = false,
                    )
                }
            }
        }
    }
}
