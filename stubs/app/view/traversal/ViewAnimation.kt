// Stands for androidx.core's ViewPropertyAnimatorCompat (one view's animator), as the fused
// app.core2.LockingCallback fades the action mode view with it.
package app.view.traversal

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener

class ViewAnimation(view: View) {
    private val animator: ViewPropertyAnimatorCompat = ViewCompat.animate(view)

    fun cancel() = animator.cancel()

    fun setAlpha(value: Float) {
        animator.alpha(value)
    }

    fun setListener(listener: ViewPropertyAnimatorListener?) {
        animator.setListener(listener)
    }
}
