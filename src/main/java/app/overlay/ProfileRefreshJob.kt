package app.overlay

import android.util.Log
import com.samsung.android.game.honeyplayplus.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles async profile refresh and menu state operations from the overlay UI.
 * Branches by [kind]:
 * - 0: clears the dirty flag and, when [label] is 1, shows the "no data" message
 * - 1: shows the save success message and passes [label] to the game state tracker
 * - 2: releases the gamepad touch profile, then refreshes the menu bindings on the main thread
 * - 3: refreshes the profile settings list from the currently connected device
 */
class ProfileRefreshJob(
    private val overlayManager: OverlayManager,
    private val label: Int,
    private val kind: Int,
) {
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                // The dirty flag is cleared whatever the label, and the message shows only for
                // label 1.
                overlayManager.dirty = false
                if (label == 1) {
                    val msg = overlayManager.context.getString(R.string.overlay_profile_save_no_data)
                    OverlayManager.Companion.postToMainThread(overlayManager, msg)
                }
            }
            1 -> {
                val msg = overlayManager.context.getString(R.string.overlay_profile_save_success)
                OverlayManager.Companion.postToMainThread(overlayManager, msg)
                // With no tracker the job returns null instead of Unit, after the success message
                // is already posted.
                val tracker = overlayManager.gameStateTracker ?: return null
                tracker.invoke(label)
            }
            2 -> {
                // Release failures are only logged, so the menu refresh below still runs.
                try {
                    val addr = overlayManager.deviceAddress()
                    if (addr != null) {
                        overlayManager.setTouchProfile(0, addr)
                    } else {
                        // With no device address the release is skipped, but the menu is still
                        // refreshed.
                        Log.w("HPP:" + "OverlayManager", "Menu opened - no device address, skip profile release")
                    }
                } catch (e: Exception) {
                    val msg = "Menu opened - failed to release gamepad touch profile: ${e.message}"
                    Log.e("HPP:" + "OverlayManager", msg)
                }
                // Menu bindings are refreshed on the main thread after the release attempt,
                // whatever its outcome.
                withContext(Dispatchers.Main) {
                    overlayManager.refreshMenuBindings()
                }
            }
            else -> {
                try {
                    // Profiles load on the calling dispatcher and only the list update moves to
                    // Main; a failure in either step is logged, not rethrown.
                    val profiles = OverlayManager.loadCurrentDeviceProfiles(overlayManager)
                    withContext(Dispatchers.Main) {
                        overlayManager.updateOpenProfileSettingsList(profiles)
                    }
                } catch (e: Exception) {
                    Log.e("HPP:" + "OverlayManager", "refreshOpenProfileSettingsListFromCurrentDevice failed", e)
                }
            }
        }
        // Every path except the missing-tracker case ends here with Unit.
        return Unit
    }
}
