package util.ranges

/**
 * Checks that step is positive
 */
internal fun checkStep(positive: Boolean, step: Number) {
  // The caller decides positivity; step is used only in the message.
  if (!positive) {
    throw IllegalArgumentException("Step must be positive, was: $step.")
  }
}

/**
 * Bounds are stored as given, with no check that this is at most that.
 */
public operator fun Double.rangeTo(that: Double): ClosedDoubleRange<Double> = ClosedDoubleRangeImpl(this, that)
