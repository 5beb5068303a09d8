package app.location.compat

/**
 * How often and how precisely locations are wanted: intervals and wait time in milliseconds,
 * displacement in metres.
 */
class LocationRequest(
    val interval: Long,
    val fastestInterval: Long,
    val priority: Int,
    val displacement: Float,
    val maxWaitTime: Long,
)
