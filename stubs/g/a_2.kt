// Stands for appcompat's styleable table (g.a_2.D = ViewBackgroundHelper: background, backgroundTint,
// backgroundTintMode), as androidx.lifecycle.c1_2 kind 7 reads it.
package g

object a_2 {
    @JvmField
    val D = intArrayOf(android.R.attr.background, android.R.attr.backgroundTint, android.R.attr.backgroundTintMode)
}
