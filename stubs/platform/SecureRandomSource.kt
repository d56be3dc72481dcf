// Stands for kotlin.random.jdk8.PlatformThreadLocalRandom (kotlin-stdlib, internal): the platform
// random source chosen from SDK 34 on, which hands out the JDK's per-thread random.
package platform

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class SecureRandomSource : RandomSource() {
    override fun random(): Random = ThreadLocalRandom.current()
}
