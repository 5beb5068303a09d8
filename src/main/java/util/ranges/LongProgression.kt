@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util.ranges

import kotlin.internal.getProgressionLastElement

/**
 * A progression of values of type [Long].
 */
public open class LongProgression
/**
 * Creates a progression within the specified bounds of a closed range.
 *
 * The progression starts with the [first] value and non-strictly increases towards the [last] value
 * with the specified [step].
 * In order to go backwards the [step] must be negative.
 *
 * @throws IllegalArgumentException if [step] is zero or [Long.MIN_VALUE].
 */
internal constructor
(start: Long, endInclusive: Long, step: Long): Iterable<Long> {
    // This block runs before the properties below are set, so a bad step throws before the last
    // element is computed.
    init {
        if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
        // Negating Long.MIN_VALUE overflows back to itself, so a backwards walk with this step
        // cannot be handled.
        if (step == Long.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }
    /**
     * The first element in the progression.
     */
    public val first: Long = start

    /**
     * The last element in the progression.
     */
    public val last: Long = getProgressionLastElement(start, endInclusive, step)
    /**
     * The step of the progression.
     */
    public val step: Long = step

    public final override fun iterator(): LongIterator = LongProgressionIterator(first, last, step)

    public companion object
}
