package app.operation

/**
 * Receives the outcome of an operation: its result, or the exception it failed with.
 */
interface OperationCallback<T> {
    fun onError(e: Exception)

    fun onResult(result: T)
}
