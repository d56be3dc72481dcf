// Stands for androidx.core's ViewCompat (p0.c0_2: background tint list/mode get and set) and its
// attribute-data saver (p0.h0_2.d), as androidx.lifecycle.c1_2 kind 7 calls them.
package p0

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat

object c0_2 {
    @JvmStatic fun g(view: View): ColorStateList? = ViewCompat.getBackgroundTintList(view)
    @JvmStatic fun h(view: View): PorterDuff.Mode? = ViewCompat.getBackgroundTintMode(view)
    @JvmStatic fun q(view: View, tint: ColorStateList?) = ViewCompat.setBackgroundTintList(view, tint)
    @JvmStatic fun r(view: View, mode: PorterDuff.Mode?) = ViewCompat.setBackgroundTintMode(view, mode)
}

object h0_2 {
    @JvmStatic
    fun d(view: View, context: Context, attrs: IntArray, set: AttributeSet?, array: TypedArray, defStyleAttr: Int, defStyleRes: Int) =
        ViewCompat.saveAttributeDataForStyleable(view, context, attrs, set, array, defStyleAttr, defStyleRes)
}
