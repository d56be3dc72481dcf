/*
 * Renames one profile and then refreshes the open profile settings list. The repository write and
 * the profile reload run on the caller's coroutine context, and only the list update runs on the
 * main thread.
 */
package app.overlay

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renames profile slot [profileIndex] (the panel's rename dialog, OverlayInputHandler default
 * kind), then refreshes the open profile lists.
 */
class ProfileRenameCoroutine(
    private val profileIndex: Int,
    private val newName: String,
    private val overlayManager: OverlayManager,
) {
    suspend fun run() {
        val renamed = overlayManager.profileRepository.updateProfileName(profileIndex, newName)
        Log.d("HPP:OverlayManager", "Profile rename: $profileIndex -> $newName, result=$renamed")
        val profiles = OverlayManager.loadCurrentDeviceProfiles(overlayManager)
        // The refresh runs whatever the rename returned, because renamed is only logged.
        withContext(Dispatchers.Main) {
            overlayManager.updateOpenProfileSettingsList(profiles)
        }
    }
}
