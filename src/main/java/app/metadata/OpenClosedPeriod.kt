package app.metadata

/**
 * Represents a continuous period when place is open.
 */
data class OpenClosedPeriod internal constructor(
    val open: DayTime,
    val closed: DayTime
) {
    /**
     * Prints the label OpenPeriod rather than the class name.
     */
    override fun toString(): String = "OpenPeriod(open=$open, closed=$closed)"
}
