package app.location.compat

/**
 * Receives each location result, or the exception that stopped one.
 */
interface LocationCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(exception: Exception)
}
