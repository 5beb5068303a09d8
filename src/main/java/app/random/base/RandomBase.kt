package app.random.base

import java.util.Random

/**
 * Provides the java.util.Random to draw from.
 */
abstract class RandomBase {
    abstract fun getRandom(): Random
}
