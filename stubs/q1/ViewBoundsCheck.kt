// Stand for RecyclerView's package-private ViewBoundsCheck parts as app.work.ConfigHelper's
// ViewBoundsCheck role uses them: the Callback (c2_2: parent start z, parent end l, child at w,
// child start m, child end E) and BoundFlags (b2_2: flags a, parent start b and end c, child start d
// and end e; a() = boundsMatch).
package q1

import android.view.View

interface c2_2 {
    fun z(): Int
    fun l(): Int
    fun w(index: Int): View
    fun m(view: View): Int
    fun E(view: View): Int
}

class b2_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d = 0
    @JvmField var e = 0

    private fun compare(x: Int, y: Int) = if (x > y) 1 else if (x == y) 2 else 4

    /** Each 4-bit group of the flags lists the allowed results of one child/parent bound comparison. */
    fun a(): Boolean {
        val results = intArrayOf(compare(d, b), compare(d, c) shl 4, compare(e, b) shl 8, compare(e, c) shl 12)
        for (i in 0 until 4) {
            val mask = 7 shl (4 * i)
            if (a and mask != 0 && a and results[i] == 0) return false
        }
        return true
    }
}
