/*
 * Runs work on the main thread: inline when already there, otherwise posted to a Handler on the
 * main looper. The executor field routes through the same path.
 */
package app.threading

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainThreadExecutor(
    private val handler: Handler = Handler(Looper.getMainLooper())
) : ExecutorProvider {
    override val executor: Executor = Executor(::execute)

    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    fun execute(runnable: Runnable) {
        // When called on the main thread, the runnable finishes before execute returns. From any
        // other thread it runs later.
        if (isMainThread()) runnable.run() else handler.post(runnable)
    }
}
