// Stands for Material's SwipeDismissBehavior under the obfuscated names of its non-public parts, as
// ui.swipe.SwipeDismissDragCallback (a copy of the behavior's private drag callback) reads them: the
// drag helper (a), the flag held while the parent is asked not to intercept (c), the swipe direction
// (d), the alpha start and end fractions (e, f) and canSwipeDismissView (t). A subclass of the real
// behavior; d, e and f follow its setters and start at Material's defaults.
package ui.swipe

import android.view.View
import androidx.customview.widget.ViewDragHelper

open class SwipeDismissBehavior<V : View> : com.google.android.material.behavior.SwipeDismissBehavior<V>() {
    /**
     * Nothing here sets it, so it stays null, while Material creates its drag helper on the first
     * intercepted touch.
     */
    @JvmField var a: DragHelper? = null
    /**
     * Nothing here updates it, unlike Material's own flag.
     */
    @JvmField var c = false
    @JvmField var d = SWIPE_DIRECTION_ANY
    @JvmField var e = 0f
    @JvmField var f = 0.5f

    fun t(view: View): Boolean = canSwipeDismissView(view)

    override fun setSwipeDirection(direction: Int) {
        super.setSwipeDirection(direction)
        d = direction
    }

    override fun setStartAlphaSwipeDistance(fraction: Float) {
        super.setStartAlphaSwipeDistance(fraction)
        e = fraction.coerceIn(0f, 1f)
    }

    override fun setEndAlphaSwipeDistance(fraction: Float) {
        super.setEndAlphaSwipeDistance(fraction)
        f = fraction.coerceIn(0f, 1f)
    }
}

/** Stands for the behavior's ViewDragHelper; o is settleCapturedViewAt. */
class DragHelper(@JvmField val helper: ViewDragHelper) {
    fun o(finalLeft: Int, finalTop: Int): Boolean = helper.settleCapturedViewAt(finalLeft, finalTop)
}
