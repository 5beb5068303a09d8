/*
 * Runs the resumption of a dispatched continuation as a scheduler task. run gets the state from
 * takeState, which subclasses supply, turns it into a success or failure Result and resumes the
 * wrapped continuation inside that continuation's context. In cancellable resume modes, a state
 * that is not a failure becomes the job's cancellation exception when the job is no longer active,
 * and onCancellation sees the taken state first. Any throwable from resuming or from the task
 * context's afterTask goes through handleFatalException to the coroutine exception handler, so it
 * never escapes run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.isCancellableMode
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.scheduling.Task
import kotlinx.coroutines.withContinuationContext

internal abstract class DispatchedTask<in T>(
    @JvmField var resumeMode: Int
) : Task() {

    /** @suppress **/
    public abstract fun takeState(): Any?

    /** @suppress **/
    public open fun onCancellation(takenState: Any?, cause: Throwable?) {}

    /** @suppress **/
    public abstract val delegate: Continuation<T>

    /** @suppress **/
    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    /** @suppress **/
    internal open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    /** @suppress **/
    public final override fun run() {
        val taskContext = (this as Task).taskContext
        var fatalException: Throwable? = null
        try {
            // The cast expects a DispatchedContinuation; any other delegate throws
            // ClassCastException, which the catch below records as fatal.
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            withContinuationContext(continuation, delegate.countOrElement) {
                // takeState is called exactly once per run, inside the restored context.
                val state = takeState()
                val exception = getExceptionalResult(state)
                // A failed state never looks up the job, so an exception wins over cancellation.
                val job = if (exception == null && resumeMode.isCancellableMode) continuation.context[Job] else null
                val result = if (job != null && !job.isActive)
                    job.getCancellationException().also { onCancellation(state, it) }.let { Result.failure(it) }
                else
                    if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult<T>(state))
                continuation.resumeWith(result)
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask runs even when resuming threw, and its own failure is captured so it does
            // not replace the first one.
            val afterTaskResult = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, afterTaskResult.exceptionOrNull())
        }
    }

    /**
     * Reports [fatalException] or, if absent, [finallyException] to the coroutine exception handler.
     * When both are present, [finallyException] is added as suppressed to [fatalException].
     */
    internal fun handleFatalException(fatalException: Throwable?, finallyException: Throwable?) {
        val cause = fatalException ?: finallyException ?: return

        // Example: resuming throws A and afterTask throws B; A is reported with B attached as
        // suppressed.
        if (fatalException != null && finallyException != null) cause.addSuppressed(finallyException)
        handleCoroutineException(delegate.context,
            CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
                cause)
        )
    }
}
