package app.window

import android.graphics.Rect

/**
 * Integer bounds of a rectangle, given by its left, top, right and bottom edges.
 */
class WindowBounds(private val left: Int, private val top: Int, private val right: Int,
                   private val bottom: Int) {
    /**
     * Constructs a [WindowBounds] from a [Rect].
     */
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    fun getLeft() = left

    fun getTop() = top

    /**
     * Width and height are edge differences, e.g. [10,20,110,70] gives width 100 and height 50.
     * Inverted edges give negative values.
     */
    fun getWidth() = right - left

    fun getHeight() = bottom - top

    /**
     * Returns `true` if this rectangle is empty. An empty rectangle
     * is one with no width and no height.
     *
     * @return `true` if this rectangle is empty
     */
    val isEmpty: Boolean
        get() = getHeight() == 0 && getWidth() == 0

    /**
     * Builds a new Rect on each call.
     */
    fun toRect(): Rect = Rect(left, top, right, bottom)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass never equals a base instance.
        if (other?.javaClass != javaClass) return false

        other as WindowBounds

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    /**
     * Hashes the same four edges that equals compares, so equal bounds hash alike.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return WindowBounds::class.java.simpleName +
                " { [$left,$top,$right,$bottom] }"
    }
}
