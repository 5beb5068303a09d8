/*
 * Bundles an optional close handler taking a value of type T.
 */
package app.koin

data class Callbacks<T>(
    val onClose: ((T) -> Unit)? = null,
)
