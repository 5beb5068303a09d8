/*
 * Defines a Long closed range of step 1 on LongProgression, deriving membership, emptiness,
 * equality and hashing from first and last.
 */
package util.ranges

/**
 * A range of values of type `Long`.
 */
public class LongRange(start: Long, endInclusive: Long) : LongProgression(start, endInclusive, 1) {
    public operator fun contains(value: Long): Boolean = first <= value && value <= last

    public fun isEmpty(): Boolean = first > last

    public override fun equals(other: Any?): Boolean =
            other is LongRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    /**
     * Xors each Long's high 32 bits into its low bits before the 31 multiply, then truncates to
     * Int; every empty range hashes to -1, matching equals.
     */
    public override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    public override fun toString(): String = "$first..$last"

    public companion object {
        /** An empty range of values of type Long. */
        public val EMPTY: LongRange = LongRange(1, 0)
    }
}
