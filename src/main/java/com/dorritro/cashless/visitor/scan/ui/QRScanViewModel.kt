/*
 * Runs a QR-based card registration flow. onQrDetected takes the last path segment of the scanned
 * string, can hand it back to the previous screen as a "uuid" result, and checks it with
 * checkQRRfid; if the check succeeds, the code is kept in state as cardId. confirmCardName then
 * saves the nickname and calls insertCard, which registers the card and pops the screen. Detection
 * must succeed before confirmation, because insertCard needs cardId to be set.
 */
package com.dorritro.cashless.visitor.scan.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.dorritro.app.sdk.base.BaseViewModel
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.home.data.card.UserCardFetcher
import app.ui.errorMessage
import androidx.core.os.bundleOf
import kotlinx.coroutines.launch
import app.logging.logThrowable
import navigation.Navigator
import navigation.PopBackStack
import navigation.SetResult
import scanstate.QRScanState
import app.storage.PrimaryCardStorage

class QRScanViewModel(
    private val mode: Int,
    private val trackUuid: Boolean,
    private val userCardFetcher: UserCardFetcher,
    private val userCardStorage: PrimaryCardStorage,
    private val navigator: Navigator
) :
    BaseViewModel<QRScanState>(QRScanState()) {

    private fun parseQrCode(input: String): String? {
        return runCatching {
            Uri.parse(input).lastPathSegment
        }.getOrNull()
    }

    private fun insertCard() {
        viewModelScope.launch {
            // A blank nickname falls back to a name based on mode: mode 0 gives "Card 1" and mode
            // 2 gives "Card 3".
            val nickname = state.value.nickname.ifBlank { "Card ${mode + 1}" }
            val cardId = state.value.cardId
            // cardId is null when no scan has been verified, or after stopScanning has cleared it.
            if (cardId == null) {
                mutableState.value = state.value.withError(message = "Please scan again")
                return@launch
            }
            userCardFetcher.insertWithRfId(
                id = cardId,
                title = nickname
            ).onSuccess { card ->
                storeCard(card)
                navigator.navigate(PopBackStack)
            }.onFailure {
                it.logThrowable()
                mutableState.value = state.value
                    .withError(message = it.errorMessage() ?: "Something went wrong! Scan again")
            }
        }
    }

    private fun storeCard(card: UserCardDomain) {
        // Only in mode 0 does the newly inserted card become the primary card.
        if (mode == 0) {
            userCardStorage.setPrimaryCardId(card.id)
        }
    }

    fun stopScanning() {
        // Clearing cardId means a later confirmCardName fails with "Please scan again" until
        // another code is verified.
        mutableState.value = state.value.copy(isDetecting = false, cardId = null)
    }

    fun showPermissionDenied() {
        mutableState.value = state.value.copy(isPermissionDenied = true)
    }

    fun onQrDetected(rfid: String) {
        // Set at once, before the coroutine starts, so the UI shows detection straight away.
        mutableState.value = state.value.copy(isDetecting = true)
        viewModelScope.launch {
            val parsedCode = parseQrCode(rfid)
            if (parsedCode == null) {
                mutableState.value = state.value.withError("Invalid QR code")
                return@launch
            }
            // The result is sent before verification, so the caller gets the uuid even when
            // checkQRRfid fails.
            if (trackUuid) navigator.navigate(
                SetResult(bundleOf("uuid" to parsedCode))
            )
            userCardFetcher.checkQRRfid(parsedCode)
                .onSuccess {
                    // Clears any earlier error, so a retry after a failure leaves a clean state.
                    mutableState.value = state.value.copy(cardId = parsedCode, error = null)
                }.onFailure {
                    it.logThrowable()
                    mutableState.value = state.value
                        .withError(message = it.errorMessage() ?: "Something went wrong! Scan again")
                }
        }
    }

    fun confirmCardName(cardName: String) {
        mutableState.value = state.value.copy(nickname = cardName, nameEntered = true)
        insertCard()
    }
}
