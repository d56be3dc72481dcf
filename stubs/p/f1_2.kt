// Stands for appcompat's drawable utils (p.f1_2.b: an attribute's int value to a tint mode).
package p

import android.graphics.PorterDuff

object f1_2 {
    @JvmStatic
    fun b(value: Int, fallback: PorterDuff.Mode?): PorterDuff.Mode? = when (value) {
        3 -> PorterDuff.Mode.SRC_OVER
        5 -> PorterDuff.Mode.SRC_IN
        9 -> PorterDuff.Mode.SRC_ATOP
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        else -> fallback
    }
}
