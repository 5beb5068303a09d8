package app.koin2

/**
 * A null onClose means no close callback is set.
 */
data class Callbacks<T>(
    val onClose: ((T) -> Unit)? = null,
)
