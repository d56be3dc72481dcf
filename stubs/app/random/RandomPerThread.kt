// Stands for the ThreadLocal of kotlin.random.FallbackThreadLocalRandom (kotlin-stdlib, internal):
// one java.util.Random per thread.
package app.random

import java.util.Random

class RandomPerThread(@Suppress("UNUSED_PARAMETER") kind: Int) : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
