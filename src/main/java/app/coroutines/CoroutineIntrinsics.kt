/*
 * Two helpers start a suspend block right away on the calling thread, skipping the dispatcher, and
 * then route its outcome. startUndispatched passes an immediate result or failure to the given
 * continuation. invokeUndispatched completes a ScopeCoroutine with the block's result and returns
 * either the unboxed value or COROUTINE_SUSPENDED. The file-level suppression lets both call
 * internal kotlinx.coroutines members such as makeCompletingOnce and CompletedExceptionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.withCoroutineContext

/**
 * Starts an undispatched coroutine for this block with the specified [receiver].
 */
internal fun <R, T> (suspend (R) -> T).startUndispatched(receiver: R, completion: Continuation<T>) {
    // With debug probes installed, cont may wrap completion, so results are reported to cont
    // rather than to completion.
    val cont = probeCoroutineCreated(completion)
    val result = runCatching {
        // Runs the block with the completion's context elements in place, so thread-bound context
        // is set during its first synchronous stretch.
        withCoroutineContext(completion.context, null) {
            startCoroutineUninterceptedOrReturn(receiver, cont)
        }
    }
    if (result.isSuccess) {
        // Any other value means the block finished without suspending, so it is delivered here; a
        // suspended block resumes cont itself later.
        if (result.getOrNull() !== COROUTINE_SUSPENDED) {
            cont.resumeWith(Result.success(result.getOrThrow() as T))
        }
    } else {
        cont.resumeWith(Result.failure(result.exceptionOrNull()!!))
    }
}

/**
 * Runs [block] on this scope coroutine without dispatching and returns its result,
 * or [COROUTINE_SUSPENDED] when it suspended or still waits for its children.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T, R> ScopeCoroutine<T>.invokeUndispatched(receiver: R, block: suspend R.() -> T): Any? {
    // A throw from the block becomes a CompletedExceptionally state, so it completes the scope
    // like any other result.
    val result: Any? = runCatching { block.startCoroutineUninterceptedOrReturn(receiver, this) }
        .getOrElse { CompletedExceptionally(it, false) }
    return if (result !== COROUTINE_SUSPENDED) {
        val state = makeCompletingOnce(result)
        // COMPLETING_WAITING_CHILDREN means children are still running; the caller gets
        // COROUTINE_SUSPENDED and the scope finishes when they do.
        if (state !== COMPLETING_WAITING_CHILDREN) {
            if (state is CompletedExceptionally) throw (state as CompletedExceptionally).cause
            state.unboxState()
        } else {
            COROUTINE_SUSPENDED
        }
    } else {
        COROUTINE_SUSPENDED
    }
}
