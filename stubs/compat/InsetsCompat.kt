// Stand for androidx.core's WindowInsetsCompat (InsetsSnapshot) with its Impl (InsetsImpl),
// ViewCompat's listener map (ViewHelper.viewMap) and the traversal callback marker that the fused
// app.delegate.KindDispatcher implements.
package compat

import android.view.WindowInsets
import graphics.EdgeInsets
import java.util.WeakHashMap

class InsetsImpl(private val insets: WindowInsets) {
    fun getInsets(typeMask: Int): EdgeInsets {
        // Passes the mask straight to the platform getInsets; androidx's Impl30 first converts
        // compat type masks to platform types.
        val platform = insets.getInsets(typeMask)
        return EdgeInsets(platform.left, platform.top, platform.right, platform.bottom)
    }
}

class InsetsSnapshot(@JvmField val impl: InsetsImpl)

interface TraversalCallback

object ViewHelper {
    @JvmField val viewMap = WeakHashMap<Any, Any>()
}
