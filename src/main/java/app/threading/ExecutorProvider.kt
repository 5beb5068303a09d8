package app.threading

import java.util.concurrent.Executor

/**
 * Provides the executor that work is handed to.
 */
interface ExecutorProvider {
    val executor: Executor
}
