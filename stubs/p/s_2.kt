// Stands for appcompat's drawable manager (p.s_2: a() the shared instance, a its lock, d() tints a
// drawable), as androidx.lifecycle.c1_2 kind 7 uses it.
package p

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

class s_2 {
    @JvmField val a = Any()

    companion object {
        private val shared = s_2()

        @JvmStatic
        fun a(): s_2 = shared

        @JvmStatic
        fun d(drawable: Drawable, tint: w3_2, state: IntArray) {
            // Uses setTint and sets state; appcompat sets a colour filter instead.
            if (tint.d || tint.c) {
                val list = if (tint.d) tint.a else null
                drawable.setTintList(list)
                drawable.setTintMode(if (tint.c) tint.b else PorterDuff.Mode.SRC_IN)
            } else {
                drawable.clearColorFilter()
            }
            drawable.state = state
        }
    }
}
