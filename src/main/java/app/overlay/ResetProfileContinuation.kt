package app.overlay

import android.os.Build
import android.util.Log
import app.ui.overlay.ProfileItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Reset a specific profile by deleting its saved data.
 * When the reset profile is the active one, switches to profile 1.
 *
 * @param profileId Profile ID (1-10)
 */
/** Java form of launching [resetProfile] on the IO dispatcher (the panel's reset button). */
fun OverlayManager.launchResetProfile(profileId: Int) {
    scope.launch(Dispatchers.IO) { resetProfile(profileId) }
}

suspend fun OverlayManager.resetProfile(profileId: Int): Unit = coroutineScope {
    try {
        // Get current device address
        val deviceAddress = resolveDeviceAddress()
        if (deviceAddress == null) {
            Log.w("HPP:OverlayManager", "Profile reset: deviceAddress is null")
            return@coroutineScope
        }

        // Check if profile has saved data
        val savedMask = saveProfile(profileId)
        // saveProfile is used here as a Boolean. False means the slot holds nothing, so no delete
        // is attempted and only the empty-reset callback runs.
        if (!savedMask) {
            if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                Log.d("HPP:OverlayManager", "Profile reset: 저장된 데이터가 없음")
            }
            withContext(Dispatchers.Main) {
                this@resetProfile.onEmptyProfileReset()
            }
            return@coroutineScope
        }

        // Delete the profile's stored data
        val deleted = profileRepository.deleteProfile(
            profileId,
            deviceAddress,
        )

        // A failed delete returns before the touch profile, the active slot or the list are
        // changed, so they keep their earlier state.
        if (!deleted) {
            Log.e("HPP:OverlayManager", "Profile reset: 프로파일 삭제 실패")
            return@coroutineScope
        }

        val logMsg = "Profile reset: 프로파일 $profileId 삭제 완료"
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d("HPP:OverlayManager", logMsg)
        }

        // Clear the touch profile of this slot for the device
        resetTouchProfileForDevice(
            profileId,
            deviceAddress,
        )

        // If the reset profile is the currently active profile,
        // switch to profile 1 since the active slot no longer exists
        val currentId = currentProfileId ?: 1
        // A null currentProfileId counts as slot 1, so resetting slot 1 with no active profile
        // also falls back to the default profile.
        if (currentId == profileId) {
            if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                Log.d("HPP:OverlayManager", "Profile reset: active slot was cleared, switching to profile 1")
            }
            withContext(Dispatchers.Main) {
                this@resetProfile.setDefaultProfile()
            }
        }

        // Refresh profile list with updated data
        val updatedProfiles = (1..10).map { id ->
            val mask = saveProfile(id)
            ProfileItem(
                id,
                fetchProfileName(id),
                loadTopNames(id, mask),
                mask,
                ProfileClickAction(id, deviceAddress, this@resetProfile),
            )
        }

        withContext(Dispatchers.Main) {
            this@resetProfile.expandProfileFields(
                updatedProfiles,
            )
        }

    } catch (e: Exception) {
        // Any exception ends the reset with only a log. Steps already done, such as the delete,
        // are not undone.
        Log.e("HPP:OverlayManager", "Profile reset: 실패", e)
    }
}
