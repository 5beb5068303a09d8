/*
 * Gives RandomBase the calling thread's ThreadLocalRandom instance on each request.
 */
package app.random

import app.random.base.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomBase() {
    override fun getRandom(): Random =
        ThreadLocalRandom.current()
}
