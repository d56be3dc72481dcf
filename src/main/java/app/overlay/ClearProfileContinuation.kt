package app.overlay

import android.os.Build
import android.util.Log

/**
 * Clear the touch profile when the game is paused.
 * Skips if the event token changed after this call was made,
 * or if the toggle for the package is off.
 */
suspend fun OverlayManager.clearProfile(tokenSnapshot: Long, playingPackage: String) {
    // The caller's snapshot must still match eventCounter. Any later event changes the counter,
    // and this clear is then dropped.
    try {
        // Skip if a newer event superseded this one
        if (eventCounter.get() != tokenSnapshot) {
            if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                Log.d("HPP:OverlayManager", "GAME_PAUSED: profile clear skipped (stale token)")
            }
            return
        }
        // Skip profile clear if toggle is OFF
        val entity = draftStore.upsertUsage(playingPackage) as app.usage.GameUsageEntity?
        // A null result from upsertUsage is treated the same as a disabled toggle.
        if (entity == null || !entity.isUsed) {
            if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                Log.d("HPP:OverlayManager", "GAME_PAUSED: toggle off for $playingPackage, skip profile clear")
            }
            return
        }
        val deviceAddress = resolveDeviceAddress()
        if (deviceAddress != null) {
            // Passes 0, not a slot from 1 to 10.
            clearTouchProfileForDevice(0, deviceAddress)
            val logMsg = "GAME_PAUSED: touch profile cleared " +
                "(deviceAddress: $deviceAddress)"
            if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                Log.d("HPP:OverlayManager", logMsg)
            }
        } else {
            Log.w("HPP:OverlayManager", "GAME_PAUSED: no device address, skip profile clear")
        }
    } catch (e: Exception) {
        Log.e("OverlayManager", "GAME_PAUSED: touch profile clear failed", e)
    }
}
