package balance

/** A balance as the whole credits it holds. */
fun Double.toCredits(): Int = toInt()
