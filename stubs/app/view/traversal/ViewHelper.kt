// Stands for androidx.core's ViewCompat.animate with its animator map (one animator per view), as
// the fused app.core2.LockingCallback uses them.
package app.view.traversal

import android.view.View
import java.util.WeakHashMap

object ViewHelper {
    @JvmField val cache = WeakHashMap<View, ViewAnimation>()

    @JvmStatic fun animate(view: View): ViewAnimation = cache.getOrPut(view) { ViewAnimation(view) }
}
