// Stands for the anonymous ThreadLocal subclasses that R8 merged into one class with a kind:
// kind 0 is the per-thread java.util.Random of kotlin.random.FallbackThreadLocalRandom
// (kotlin-stdlib); kinds 1-4 are the scratch holders of Lottie's com.airbnb.lottie.utils.Utils
// (PathMeasure, two Paths, a float[4]).
package app.random

import android.graphics.Path
import android.graphics.PathMeasure
import java.util.Random

class ThreadLocalRandom(private val kind: Int) : ThreadLocal<Any>() {
    override fun initialValue(): Any = when (kind) {
        0 -> Random()
        1 -> PathMeasure()
        2, 3 -> Path()
        else -> FloatArray(4)
    }
}
