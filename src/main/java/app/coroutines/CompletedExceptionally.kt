@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.classSimpleName

/**
 * State of a coroutine that completed with [cause]; the handled flag is set at most once.
 */
internal open class CompletedExceptionally(
    @JvmField val cause: Throwable,
    handled: Boolean = false
) {
    /**
     * Stored as an Int because AtomicIntegerFieldUpdater requires a volatile int field.
     */
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    val handled: Boolean get() = _handled != 0

    /**
     * Only the first caller gets true; an instance created as handled always returns false.
     */
    fun makeHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    override fun toString(): String = "$classSimpleName[$cause]"

    private companion object {
        private val handledUpdater =
            AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally::class.java, "_handled")
    }
}
