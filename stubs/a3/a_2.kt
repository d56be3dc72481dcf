// Stands for Material's SwipeDismissBehavior.SettleRunnable (private; a3.a_2 in the obfuscated build):
// keeps settling the released view each animation frame, then reports a dismiss to the listener.
package a3

import android.view.View
import ui.swipe.SwipeDismissBehavior

class a_2(private val behavior: SwipeDismissBehavior<*>, private val view: View, private val dismiss: Boolean) : Runnable {
    override fun run() {
        val helper = behavior.a
        if (helper != null && helper.helper.continueSettling(true)) {
            view.postOnAnimation(this)
        } else if (dismiss) {
            behavior.listener?.onDismiss(view)
        }
    }
}
