package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FlaggedContext : AbstractCoroutineContextElement(Key) {
    /**
     * Key for [FlaggedContext] instance in the coroutine context.
     */
    companion object Key : CoroutineContext.Key<FlaggedContext>

    /**
     * Plain mutable field, shared by every coroutine whose context holds this instance.
     */
    @JvmField
    var flag: Boolean = false
}
