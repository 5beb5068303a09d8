@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.codec

import okio.SegmentedByteString

/**
 * Searches the range `[fromIndex..toIndex)` of `array` for value using the binary search algorithm.
 * Returns the index of `value` (if found), or the bitwise complement of an index where the value could be inserted while maintaining
 * a sorted array.
 */
internal fun binarySearchInts(array: IntArray, value: Int, fromIndex: Int, toIndex: Int): Int {
    var low = fromIndex
    var high = toIndex - 1

    // An empty range returns fromIndex.inv().
    while (low <= high) {
        // Unsigned shift keeps the midpoint right even if low + high overflows.
        val mid =
            low + high ushr 1

        val midVal = array[mid]
        when {
            midVal < value -> low = mid + 1 // The value is in the upper half.
            midVal > value -> high = mid - 1 // The value is in the lower half.
            else -> return mid // The value is found.
        }
    }
    // The value was not found.
    return -low - 1
}


internal fun segmentIndexOf(segments: SegmentedByteString, pos: Int): Int {
    // Searching for pos + 1 and inverting a miss gives the first index whose entry is at least pos
    // + 1.
    val result = binarySearchInts(segments.directory, pos + 1, 0, segments.segments.size)
    return if (result >= 0) result else result.inv()
}
