/*
 * Shows the game list for one pad and applies a chosen profile to a game. LoadingDeviceInfo stores
 * the pad address, sets effects to a GameList of installed apps, and posts the stored profile
 * slots to message from an IO coroutine. ToGOSIntent runs syncRemapProfile on IO. That method
 * decides from the paired pads and the preferred-pad setting whether this pad pushes its config to
 * the system, and then always records the profile-to-package assignment.
 */
package app.rensatra

import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.gamepad.remap.GamepadRemapPreferences
import app.model.ProfileEntry
import app.remote.LocalRepository
import app.remote.RemoteRepository
import app.ui.FallbackLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import overlay.ProfileAssignmentManager

private const val TAG = "HPP:PadDetailViewModel"

class PadDetailViewModel(
    private val remoteRepo: RemoteRepository,
    @JvmField val localRepo: LocalRepository,
    private val remapGameProfileAssignmentRepository: ProfileAssignmentManager,
    private val gamepadRemapPreferences: GamepadRemapPreferences,
) : ViewModel() {

    /**
     * Despite its name, this holds the device address taken from LoadingDeviceInfo.
     */
    @JvmField var profileName = ""

    @JvmField val detail = MutableLiveData<MutableMap<String, String>>()
    val detailData: LiveData<MutableMap<String, String>> = detail

    init {
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d(TAG, "init:")
        }
    }

    /**
     * Stays at GameListLoading until LoadingDeviceInfo sets a GameList.
     */
    val effects = FallbackLiveData<GameListState>(GameListLoading)

    @JvmField val message = MutableLiveData<List<ProfileEntry>>()
    val messageData: LiveData<List<ProfileEntry>> = message

    fun handleIntent(intent: PadDetailIntent) {
        when (intent) {
            is LoadingDeviceInfo -> {
                if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                    Log.d(TAG, "Loading")
                }

                profileName = intent.address

                // This runs on the caller's thread, and effects.value uses setValue, so this
                // branch must be called on the main thread.
                val contextList = remoteRepo.contextHolder.loadAppList()
                val data = GameList(profileName, contextList)
                effects.value = data
                // The profile slots fill each game's spinner.
                CoroutineScope(Dispatchers.IO).launch {
                    message.postValue(localRepo.loadProfiles())
                }
            }

            is ToGOSIntent -> {
                // Not tied to viewModelScope, so the sync keeps going after the ViewModel is
                // cleared.
                CoroutineScope(Dispatchers.IO).launch {
                    syncRemapProfile(intent)
                }
            }
        }
    }

    suspend fun syncRemapProfile(event: ToGOSIntent) {
        val addr = event.deviceAddr
        val pkg = event.packageName

        val paired = remoteRepo.getPairedDevices()
        // Only pads with a real address count as connected controllers
        val realPadCount = paired.count { !it.address.isBlank() && it.address != "0" }
        // The saved preference is read only when there are two or more real pads. For example, one
        // pad plus an entry with address "0" gives a count of 1, so the preference is ignored.
        val savedPreferredPad = if (realPadCount >= 2) gamepadRemapPreferences.getPreferredGamepad() else null
        val preferredPad =
            if (realPadCount >= 2) savedPreferredPad?.takeIf { !it.isBlank() } else null
        // The system is synced when there are fewer than two real pads or no usable preferred pad;
        // otherwise only the preferred pad syncs.
        val shouldSyncGos = realPadCount < 2 || preferredPad == null
        // Example: "AA:BB:CC" and "aa-bb-cc" both reduce to the same letters once separators are
        // removed and case is ignored, so they match. A blank event address never matches.
        val isPreferredPad = if (shouldSyncGos) {
            true
        } else {
            if (addr.isBlank() || preferredPad.isBlank()) {
                false
            } else {
                // Addresses may differ only in their ':' / '-' separators
                addr.equals(preferredPad, ignoreCase = true) ||
                    addr.replace(":", "").replace("-", "")
                        .equals(preferredPad.replace(":", "").replace("-", ""), ignoreCase = true)
            }
        }
        if (isPreferredPad) {
            // The config is looked up by profile, device and package. An empty result skips the
            // system write but not the assignment below.
            val configJson = localRepo.requestPackageData(event.profileId, event.deviceAddr, pkg)
            if (configJson.isNotEmpty()) {
                try {
                    // Keeps the blocking write on IO even if a caller uses another dispatcher.
                    withContext(Dispatchers.IO) {
                        localRepo.setPackageDataSync(configJson)
                    }
                    if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                        Log.d(TAG, "ToGOSIntent: setPackageDataSync completed for ${event.packageName}")
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "ToGOSIntent: setPackageDataSync failed: ${e.message}", e)
                    // On failure, the non-sync setPackageData is tried in a separate coroutine, so
                    // this method continues without waiting for it.
                    CoroutineScope(Dispatchers.IO).launch {
                        localRepo.setPackageData(configJson)
                    }
                }
            }
        } else {
            // With several real pads and a preferred pad set, a non-preferred pad skips the system
            // write.
            if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                Log.d(
                    TAG,
                    "ToGOSIntent: local-only save (non-preferred pad with multiple controllers) pkg=$pkg"
                )
            }
        }

        // Runs on every call, whether or not the config was pushed. deviceUuid is passed empty,
        // and failures are only logged.
        try {
            remapGameProfileAssignmentRepository.assignProfile(
                profileId = event.profileId,
                packageName = pkg,
                deviceAddress = addr,
                deviceUuid = ""
            )
        } catch (e: Exception) {
            Log.e(
                TAG,
                "ToGOSIntent: remap profile assignment upsert failed: ${e.message}",
                e
            )
        }
    }
}
