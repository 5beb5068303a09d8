/*
 * Renames one card through UserCardFetcher and publishes progress as RenameCardViewState. save
 * first turns loading on and then runs the rename in viewModelScope, so the work stops if the view
 * model is cleared. On success it sets successfullyRenamed, which the dialog treats as the cue to
 * close. On failure it turns loading off and shows a fixed error toast, which is cleared two
 * seconds later.
 */
package com.dorritro.cashless.visitor.card.options

import androidx.lifecycle.viewModelScope
import card.RenameCardViewState
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.home.data.card.UserCardFetcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.ToastMessage
import com.dorritro.app.sdk.base.BaseViewModel
import com.dorritro.cashless.visitor.ras2023.R

/**
 * userCard is public so the dialog can prefill the current nickname.
 */
class RenameCardViewModel(
    val userCard: UserCardDomain,
    private val userCardFetcher: UserCardFetcher,
) : BaseViewModel<RenameCardViewState>(RenameCardViewState()) {

    fun save(newNickName: String) {
        setState { copy(isLoading = true) }
        viewModelScope.launch {
            val result =
                userCardFetcher.rename(
                    card = userCard,
                    title = newNickName,
                )

            // Success and failure are exclusive outcomes of the Result, so only one of the two
            // branches below runs.
            if (result.isSuccess) {
                setState { copy(successfullyRenamed = true) }
            }

            // The exception itself is not shown, and every failure gets the same message.
            result.exceptionOrNull()?.let {
                val errorMessage = "Something went wrong. Please try again later."
                setState {
                    copy(
                        error = ToastMessage.ErrorToast(
                            text = errorMessage,
                            // error icon resource
                            R.drawable.ic_alert,
                        ),
                        isLoading = false,
                    )
                }
                // keep the error visible for two seconds before clearing it
                delay(2000L)

                setState { copy(error = null) }
            }
        }
    }
}
