/*
 * Runs the accessibility service's blocking-dialog check on the main thread. Every run checks
 * once, and kind 1 posts itself again through its own handler.
 */
package detection

import android.os.Handler
import android.os.Looper
import com.samsung.android.game.honeyplayplus.gamepad.velrito.dialog.DialogDetectionAccessibilityService

/**
 * The dialog checks of [DialogDetectionAccessibilityService]: kind 0 checks once (the recheck after
 * a GMS or Play Store window), kind 1 checks and repeats every 2 s while the service is connected.
 */
class DialogCheckRunnable(
    private val service: DialogDetectionAccessibilityService,
    private val kind: Int,
) : Runnable {
    /**
     * The main looper makes every repeat run on the main thread, whichever thread made the
     * instance.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun run() {
        service.checkForBlockingDialog()
        // A null serviceInfo ends the loop. With kind 1 the runs fall at 0, 2000 and 4000 ms, and
        // so on, until the service info is gone.
        if (kind == 1 && service.serviceInfo != null) {
            // Drops any repeat still pending on this handler, so a run started from elsewhere does
            // not start a second 2 s chain.
            handler.removeCallbacks(this)
            handler.postDelayed(this, PERIOD_MS)
        }
    }

    private companion object {
        const val PERIOD_MS = 2000L
    }
}
