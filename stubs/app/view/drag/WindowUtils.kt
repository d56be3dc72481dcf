// Stands for androidx.customview's ViewDragHelper.Callback in the shape the obfuscated build gives it
// (app.view.drag.WindowUtils): the position-changed and clamp callbacks without their unused dx/dy
// arguments, as ui.swipe.SwipeDismissDragCallback overrides them. A subclass of the real callback
// that hands the real calls on.
package app.view.drag

import android.view.View
import androidx.customview.widget.ViewDragHelper

abstract class WindowUtils : ViewDragHelper.Callback() {
    open fun onViewPositionChanged(changedView: View, left: Int, top: Int) {}

    open fun clampViewPositionHorizontal(child: View, left: Int): Int = 0

    open fun clampViewPositionVertical(child: View, top: Int): Int = 0

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) =
        onViewPositionChanged(changedView, left, top)

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int = clampViewPositionHorizontal(child, left)

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = clampViewPositionVertical(child, top)
}
