/*
 * Gives each calling thread its own java.util.Random, created lazily on that thread's first
 * getRandom call.
 */
package app.random

import java.util.Random

class ThreadLocalRandomProvider : RandomProvider() {

    class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    private val randomStorage = RandomThreadLocal()

    override fun getRandom(): Random = randomStorage.get()
}
