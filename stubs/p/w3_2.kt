// Stands for appcompat's tint info (p.w3_2: tint list a, tint mode b, has-mode c, has-list d), as
// androidx.lifecycle.c1_2 kind 7 (the background tint helper) keeps it.
package p

import android.content.res.ColorStateList
import android.graphics.PorterDuff

class w3_2 {
    @JvmField var a: ColorStateList? = null
    @JvmField var b: PorterDuff.Mode? = null
    @JvmField var c: Boolean = false
    @JvmField var d: Boolean = false
}
