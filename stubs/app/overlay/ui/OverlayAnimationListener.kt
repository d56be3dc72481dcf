// Stands for the AppCompatDelegateImpl animator listener of kind 2: when the action mode view has
// faded out it is hidden, its popup dismissed (or its parent's insets asked again) and the fade
// animator dropped, as the fused app.core2.LockingCallback's onDestroyActionMode2 sets it.
package app.overlay.ui

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import app.core2.LockingCallback
import app.view.traversal.DisplayScale

class OverlayAnimationListener(private val kind: Int, private val target: Any) : ViewPropertyAnimatorListenerAdapter() {
    init {
        require(kind == 2) { "kind $kind" }
    }

    override fun onAnimationEnd(view: View) {
        val controller = (target as LockingCallback).owner as OverlayController
        val anchor = controller.anchor
        anchor?.visibility = View.GONE
        val popup = controller.pendingView
        if (popup != null) {
            popup.dismiss()
        } else {
            (anchor?.parent as? View)?.let { DisplayScale.apply(it) }
        }
        // No killMode step here; AppCompat's listener also clears the action mode view before
        // dropping the animator.
        controller.animator?.setListener(null)
        controller.animator = null
        DisplayScale.apply(controller.container)
    }
}
