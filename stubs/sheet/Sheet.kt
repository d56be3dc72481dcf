// Stand for Material's SideSheetBehavior (its view drag helper i, state h and setStateInternal t)
// and its StateSettlingTracker runnable (SettleRunnable), as CallbackTask kind 14 uses them.
package sheet

import drag.DragHelper

class SideSheetBehavior {
    @JvmField var i: DragHelper? = null
    @JvmField var h = 0
    /**
     * Only stores state; SideSheetBehavior also notifies its callbacks.
     */
    fun t(state: Int) { h = state }
}

class SettleRunnable(@JvmField val behavior: Any) {
    @JvmField var posted = false
    @JvmField var targetState = 0
    fun continueSettling(state: Int) { targetState = state; posted = true }
}
