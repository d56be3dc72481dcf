package app.overlay

import android.os.Build
import android.util.Log
import android.view.View

private const val OVERLAY_LOG_TAG = "HPP:OverlayManager"

// Debug messages are only logged on eng and userdebug builds
private fun logOverlayDebug(msg: String) {
    val buildType = Build.TYPE
    if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
        Log.d(OVERLAY_LOG_TAG, msg)
    }
}

/**
 * Ensures the touch mapping menu exists or creates it on demand
 *
 * This method checks if the menu already exists and is visible.
 * If the menu doesn't exist, it will create a new one.
 */
internal suspend fun OverlayManager.ensureVelriToMenuCreated(isGameActive: Boolean): Boolean {
    // Any exception thrown while checking or creating the menu is logged and reported as false
    // instead of propagating.
    return try {
        // Early return if no current game package
        val currentGame = currentGamePackage ?: run {
            Log.w(OVERLAY_LOG_TAG, "ensureVelriToMenuCreated: Current game package is null")
            return false
        }

        // Check if current game has toggle enabled
        val gameUsage = draftStore.upsertUsage(currentGame) as app.usage.GameUsageEntity?
        // A missing usage record counts as disabled, the same as a false toggle.
        if (gameUsage?.isUsed != true) {
            logOverlayDebug("ensureVelriToMenuCreated: Game $currentGame toggle disabled - skip menu creation")
            return false
        }

        // Early return if menu already exists and is visible
        val existingMenuId = overlays.keys.find { it.startsWith("integrated_menu_") }
        if (existingMenuId != null) {
            // While hideScheduled is set, visibility is left as it is and the call still reports
            // success.
            if (hideScheduled) {
                logOverlayDebug("ensureVelriToMenuCreated: Menu exists, deferred reveal still pending")
                return true
            }
            val existingView = overlays[existingMenuId]
            if (existingView != null && existingView.visibility == View.VISIBLE) {
                logOverlayDebug("ensureVelriToMenuCreated: Menu already exists and visible")
                return true
            } else {
                // Menu exists but hidden, make it visible
                existingView?.visibility = View.VISIBLE
                logOverlayDebug("ensureVelriToMenuCreated: Menu visibility restored")
                return true
            }
        }

        // Create new menu if it doesn't exist
        logOverlayDebug("ensureVelriToMenuCreated: Creating new touch mapping menu")
        // Success here only means creation threw nothing. Failures are seen only through the catch
        // below.
        createVelriToMenu(isGameActive)
        true

    } catch (e: Exception) {
        Log.e(OVERLAY_LOG_TAG, "ensureVelriToMenuCreated: Failed to ensure menu creation", e)
        false
    }
}
