// Stands for AppCompat's AppCompatDelegateImpl as its action-mode callback wrapper (the fused
// app.core2.LockingCallback) and its sub-decor root (OverlayFrameLayout) use it: the action mode
// popup and view with their fade animator, the panel states, key dispatch and back handling.
package app.overlay.ui

import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import app.mode.ActionModeCompat
import app.view.traversal.ViewAnimation

class OverlayController(@JvmField val window: Window, @JvmField val container: ViewGroup) {
    @JvmField var pendingView: PopupWindow? = null
    @JvmField var hideRunnable: Runnable? = null
    @JvmField var anchor: View? = null
    @JvmField var animator: ViewAnimation? = null
    @JvmField var actionMode: ActionModeCompat? = null
    private val states = HashMap<Int, OverlayState>()
    private var backCallback: OnBackInvokedCallback? = null

    /** A released back key finishes the running action mode. */
    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val mode = actionMode
        if (event.keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP || mode == null) return false
        mode.finish()
        return true
    }

    fun getOverlayState(featureId: Int): OverlayState = states.getOrPut(featureId) { OverlayState() }

    /**
     * doCallback is ignored here; AppCompat's closePanel, with it set, reports the closed panel to
     * the window callback.
     */
    fun closeOverlay(state: OverlayState, doCallback: Boolean) {
        val view = state.overlayView
        if (state.isShown && view != null) window.windowManager.removeView(view)
        state.isShown = false
        state.isVisible = false
    }

    /** Back invocations are taken while an action mode runs, and given back once it is gone. */
    fun dismissOverlay() {
        if (Build.VERSION.SDK_INT < 33) return
        val dispatcher = window.onBackInvokedDispatcher
        val callback = backCallback
        if (actionMode != null && callback == null) {
            val onBack = OnBackInvokedCallback { actionMode?.finish() }
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBack)
            backCallback = onBack
        } else if (actionMode == null && callback != null) {
            dispatcher.unregisterOnBackInvokedCallback(callback)
            backCallback = null
        }
    }
}
