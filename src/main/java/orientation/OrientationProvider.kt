package orientation

/**
 * Provides the screen orientation, as a Configuration.ORIENTATION_* value.
 */
interface OrientationProvider {
    fun getOrientation(): Int
}
