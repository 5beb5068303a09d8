package scanstate

import app.ui.ToastMessage

/**
 * Scanning a card's QR code: a code being checked, the card id it holds once the backend knows it
 * (the name sheet then opens), the name given, and the last error.
 */
data class QRScanState(
    val isDetecting: Boolean = false,
    val cardId: String? = null,
    val nickname: String = "",
    val nameEntered: Boolean = false,
    val isPermissionDenied: Boolean = false,
    val error: String? = null,
) {
    val qrDetected get() = isDetecting
    val isLoading get() = error == null && (isDetecting && cardId == null || nameEntered)
    val infoMessage get() = error?.let { ToastMessage.ErrorToast(it) }
    val isSheetOpen get() = cardId != null && !nameEntered
    val isScanEnabled get() = !isDetecting

    /** Ends the attempt with [message]; scanning starts again. */
    fun withError(message: String) = copy(error = message, isDetecting = false, cardId = null, nameEntered = false)
}
