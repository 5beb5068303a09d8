/*
 * Holds a continuation's final result with the handlers to run if it is cancelled; the state
 * counts as cancelled once cancelCause is set, and invokeHandlers hands a cause to both handlers
 * through the given continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlinx.coroutines.CancelHandler
import kotlinx.coroutines.CancellableContinuationImpl

/**
 * Represents final continuation state with [CancelHandler], and other cancellation handlers.
 */
internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    public val isCancelled: Boolean get() = cancelCause != null

    /** @suppress **/
    public fun invokeHandlers(cont: CancellableContinuationImpl<*>, cause: Throwable) {
        // The cancel handler runs before onCancellation, and either one is skipped when null.
        cancelHandler?.let { cont.callCancelHandler(it, cause) }
        onCancellation?.let { cont.callOnCancellation(it, cause) }
    }

}
