/*
 * Feeds each animation frame's float value into either the left or right sub-progress of an
 * OverlayMenuView, then forces a new layout and redraw.
 */
package overlay2

import android.animation.ValueAnimator

internal class OverlayAnimationUpdater(
    val isScaleX: Boolean,
    val target: OverlayMenuView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(v: ValueAnimator) {
        val value = v.getAnimatedValue() as Float
        if (isScaleX) {
            target.leftSubProgress = value
        } else {
            target.rightSubProgress = value
        }
        target.requestLayout()
        target.invalidate()
    }
}
