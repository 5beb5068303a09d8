package app.coroutines

import kotlinx.coroutines.DisposableHandle

/**
 * Completion handler node attached to a [JobSupport].
 */
abstract class JobNode : CompletionHandlerBase(), DisposableHandle, Incomplete {
    /**
     * Assigned when the node is attached; calling dispose or toString before that throws.
     */
    lateinit var job: JobSupport

    override fun dispose() = job.removeNode(this)

    override val isActive: Boolean get() = true

    /**
     * A single node carries no list of its own.
     */
    override val list: NodeList? get() = null

    override fun toString() = "$classSimpleName@$hexAddress[job@${job.hexAddress}]"
}
