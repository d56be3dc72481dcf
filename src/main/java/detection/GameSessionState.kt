/*
 * One process-wide holder shared by the overlay manager and the dialog-detection service.
 */
package detection

import android.os.Handler
import android.os.Looper

/**
 * The game session as the dialog-detection service sees it: the package of the game the overlay is
 * shown over (set by the overlay manager on focus in, cleared on focus out) and whether a blocking
 * dialog hides the overlay. A change of the hidden state is handed, on the main thread, to the
 * listener the overlay manager registered (true hides the overlays, false restores them).
 */
object GameSessionState {
    @Volatile
    @JvmStatic
    var currentGamePackage: String? = null

    @Volatile
    @JvmStatic
    var overlayHidden: Boolean = false
        /**
         * Only setOverlayHidden can change it, so no change skips the listener.
         */
        private set

    @JvmStatic
    var overlayListener: ((Boolean) -> Any?)? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun setOverlayHidden(hidden: Boolean) {
        // A repeated value does nothing: true, then true again, reaches the listener once.
        if (overlayHidden == hidden) return
        overlayHidden = hidden
        // Without a listener the flag still changes, but no one hears of it. A listener registered
        // later gets no replay and must read overlayHidden itself.
        val listener = overlayListener ?: return
        // The listener is captured now and runs later on the main thread, even if overlayListener
        // is replaced in between.
        mainHandler.post { listener(hidden) }
    }
}
