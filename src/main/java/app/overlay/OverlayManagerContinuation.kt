/*
 * Extension functions on OverlayManager that save the on-screen overlay layout when the menu panel
 * closes and restore a profile on request, then push the touch profile for a device address. On
 * close, launchHideMenuPanel runs hideMenuPanel, which stops at several guards and otherwise saves
 * on the IO dispatcher through saveAndSendProfile; bindSavedProfile then follows. On load,
 * loadProfileFromDevice runs performOverlayOperation on IO, waits, then calls loadAndSendProfile.
 * Errors in these flows are logged and not rethrown, so callers never see a failure.
 */
package app.overlay

import android.os.Build
import android.util.Log
import com.samsung.android.game.honeyplayplus.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val LOG_TAG = "HPP:OverlayManager"

// Debug logs are only written on eng / userdebug builds
private fun isDebugBuild(): Boolean {
    val type = Build.TYPE
    // A null Build.TYPE counts as a release build, so debug logs stay off.
    return type != null && (type == "eng" || type == "userdebug")
}

internal suspend fun OverlayManager.saveAndSendProfile(profileId: Int, device: String) {
    // The commit comes before the touch profile is set up for the same profileId, both using empty
    // sets.
    commitVelriTo(profileId, cartridgeId = 0)
    setupTouchProfileForDevice(profileId, device, emptySet(), emptySet())
    if (isDebugBuild()) android.util.Log.d(LOG_TAG, "hideMenuPanel: Data saved and sent to InputManager - profileId=$profileId, device=$device")
}

/** Java form of launching [hideMenuPanel] on the main thread (the menu's close), which then binds the pad to the saved profile. */
fun OverlayManager.launchHideMenuPanel() {
    // bindSavedProfile runs after every return from hideMenuPanel, including the skipped-save
    // paths, because hideMenuPanel catches its own exceptions.
    scope.launch { hideMenuPanel(); bindSavedProfile() }
}

/** Java form of launching [loadProfileFromDevice] on the main thread (the panel's load button). */
fun OverlayManager.launchLoadProfileFromDevice(profileId: Int) {
    scope.launch { loadProfileFromDevice(profileId) }
}

internal suspend fun OverlayManager.hideMenuPanel() {
    try {
        // 프로파일 설정이 열려있어서 저장 X (프로파일창)
        if (profileSettingsViews.isNotEmpty()) {
            if (isDebugBuild()) Log.d(LOG_TAG, "hideMenuPanel: 프로파일 설정이 열려있어서 저장하지 않음")
            return
        }
        val device = getDeviceAddress()
        if (device != null) {
            // Input Manager 전송용 프로파일 ID만 결정합니다.
            val profileIdToSend = determineProfileId(1)

            // When hasInvalidOverlay is false, saving happens only if the layout differs from the
            // committed profile, so a cleared layout still replaces a saved one. When it is true,
            // this check is skipped.
            if (!hasInvalidOverlay()) {
                if (!layoutDiffersFromCommittedProfile(profileIdToSend, device, emptySet())) {
                    if (isDebugBuild()) Log.d(
                        LOG_TAG,
                        "hideMenuPanel: no saveable mapping overlays and layout matches committed profile — skip save and InputManager sync",
                    )
                    return
                }
                if (isDebugBuild()) Log.d(
                    LOG_TAG,
                    "hideMenuPanel: no on-screen saveable overlays but layout differs from committed (e.g. cleared vs saved) — persisting empty layout",
                )
            }

            // This check runs after the unchanged-layout return, so the slots-full message appears
            // only when a save would otherwise have happened.
            if (shouldBlockImplicitTouchProfile()) {
                Log.w(
                    LOG_TAG,
                    "hideMenuPanel: no profile link for game and all slots used — skip implicit commit (auto-save)",
                )
                postToMainThread(
                    context.getString(R.string.overlay_profile_auto_save_slots_full),
                )
                return
            }

            // Saving and sending are moved off the calling dispatcher.
            withContext(Dispatchers.IO) {
                saveAndSendProfile(profileIdToSend, device)
            }
        } else {
            Log.w(LOG_TAG, "hideMenuPanel: No device address, skip save and send")
        }
    } catch (e: Exception) {
        android.util.Log.e(LOG_TAG, "hideMenuPanel: Failed to save and send data: ${e.message}", e)
    }
}

internal suspend fun OverlayManager.loadProfileFromRepository(profileId: Int, device: String) =
    profileRepository.loadProfiles(profileId, device)

internal suspend fun OverlayManager.loadFromProfileWithDevice(profileId: Int, device: String) {
    try {
        // A failed restore is logged here and not passed on.
        queryWithDefaultFlag(profileId, device, null, saveLastUsed = false)
    } catch (e: Exception) {
        Log.e(LOG_TAG, "loadFromProfileWithDevice: 복원 실패", e)
    }
}

internal suspend fun OverlayManager.loadAndSendProfile(profileId: Int, device: String) {
    setupTouchProfileForDevice(profileId, device, emptySet(), emptySet())
    // Request id 0 is sent here, while updateDeviceToGamepadToTouchProfile passes the profileId.
    displayBridge.sendRequest(0, device)
    if (isDebugBuild()) android.util.Log.d(LOG_TAG, "Profile loaded and sent to InputManager: profileId=$profileId")
}

internal suspend fun OverlayManager.loadProfileFromDevice(profileId: Int) {
    try {
        val device = getDeviceAddress()

        if (device != null) {
            withContext(Dispatchers.IO) {
                // The overlay operation must finish before the touch profile is sent.
                performOverlayOperation(profileId)
            }

            // 스레드 전환 후 약간의 지연
            kotlinx.coroutines.delay(150)

            // Java 서비스 호출
            withContext(Dispatchers.IO) {
                loadAndSendProfile(profileId, device)
            }
        } else {
            Log.w(LOG_TAG, "No device address, load skipped")
        }
    } catch (e: Exception) {
        android.util.Log.e(LOG_TAG, "Profile load failed: ${e.message}", e)
    }
}

internal suspend fun OverlayManager.updateDeviceToGamepadToTouchProfile(profileId: Int, device: String) {
    try {
        // Failures are logged with only the message, under a separate tag.
        displayBridge.sendRequest(profileId, device)
    } catch (e: Exception) {
        android.util.Log.e("OverlayManager", "updateDeviceToGamepadToTouchProfile 실패: ${e.message}")
    }
}

internal suspend fun OverlayManager.updateProfileNameForDevice(profileId: Int, device: String) =
    profileRepository.updateProfileName(profileId, device)
