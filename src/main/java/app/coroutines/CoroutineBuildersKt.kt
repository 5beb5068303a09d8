package app.coroutines

import app.coroutines3.startCoroutineCancellable
import app.coroutines3.startUndispatchedOrReturn
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.newCoroutineContext

internal fun <T> CoroutineScope.asyncCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T,
): Deferred<T> {
    val newContext = newCoroutineContext(context)
    // Lazy starts keep the block until the first start or await; otherwise the coroutine is active
    // at once.
    val coroutine = if (start.isLazy)
        LazyDeferredCoroutine(newContext, block) else
        DeferredCoroutine<T>(newContext, active = true)
    // The coroutine serves as both the block's receiver scope and its completion.
    coroutine.start(start, coroutine, block)
    return coroutine
}

internal fun CoroutineScope.launchCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    val newContext = newCoroutineContext(context)
    val coroutine = if(start.isLazy)
        LazyJobCoroutine(newContext, block) else
        JobCoroutine(newContext, active = true)
    coroutine.start(start, coroutine, block)
    return coroutine
}

/**
 * Three paths: an unchanged context runs the block inline, the same dispatcher runs it
 * undispatched, and any other case dispatches it.
 */
internal suspend fun <T> withContextCoroutine(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = suspendCoroutineUninterceptedOrReturn sc@ { uCont ->
    val oldContext = uCont.context
    val newContext = oldContext.newCoroutineContext(context)
    // Fails immediately if the job in the combined context is no longer active.
    newContext.checkCompletion()
    if (newContext === oldContext) {
        val coroutine = ScopeCoroutine<T>(newContext, uCont)
        return@sc coroutine.startUndispatchedOrReturn(coroutine, block)
    }
    if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
        val coroutine = UndispatchedCoroutine<T>(newContext, uCont)
        // Thread-context elements are swapped in and always restored in finally, even if the block
        // throws or suspends.
        val state = updateThreadContext(newContext, null)
        try {
            return@sc coroutine.startUndispatchedOrReturn(coroutine, block)
        } finally {
            restoreThreadContext(newContext, state)
        }
    }
    val coroutine = app.coroutines.DispatchedCoroutine<T>(newContext, uCont)
    block.startCoroutineCancellable(coroutine, coroutine)
    // Must yield either the final value or COROUTINE_SUSPENDED, as
    // suspendCoroutineUninterceptedOrReturn requires.
    coroutine.getResult()
}
