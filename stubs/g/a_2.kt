// Stands for appcompat's styleable table (g.a_2.D = ViewBackgroundHelper: background, backgroundTint,
// backgroundTintMode), as androidx.lifecycle.c1_2 kind 7 reads it, and g.a_2.i = AppCompatTextView with
// emojiCompatEnabled at index 14, as app.work.ConfigHelper's emoji edit-text role reads it.
package g

object a_2 {
    @JvmField
    val D = intArrayOf(android.R.attr.background, android.R.attr.backgroundTint, android.R.attr.backgroundTintMode)

    @JvmField
    val i = androidx.appcompat.R.styleable.AppCompatTextView.copyOfRange(0, 14) + androidx.appcompat.R.attr.emojiCompatEnabled
}
