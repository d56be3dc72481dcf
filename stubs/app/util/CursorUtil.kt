// Stands for AppCompat's AppCompatResources.getDrawable as OverlayFrameLayout calls it.
package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

object CursorUtil {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
