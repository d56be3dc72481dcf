// Stands for the relayout step posted after the button-group margins are applied (CallbackTask kind 10).
package app.overlay.ui

import android.view.View

class ViewAction(@JvmField val kind: Int, @JvmField val view: View) : Runnable {
    override fun run() { view.requestLayout() }
}
