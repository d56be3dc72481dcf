/*
 * Loads the key mapping of one profile and applies button remaps, stick remaps and renames to it.
 * handleIntent is the single entry point. A Loading intent stores profileId and profileName, which
 * the remap and rename branches read later. Remaps are written through remoteRepo on a fresh IO
 * scope, and each success calls reloadProfile, which asks localRepo.keyCodeMapper for the mapping
 * again. Renames run on viewModelScope and publish UpdateProfileNameState to effects.
 */
package app.rensatra

import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.KeyCodeMapper
import app.remote.LocalRepository
import app.remote.ProfileNameCoroutine
import app.remote.RemoteRepository
import app.ui.FallbackLiveData
import cursor.CursorUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "HPP:EditProfileViewModel"

class EditProfileViewModel(
    @JvmField val localRepo: LocalRepository,
    private val remoteRepo: RemoteRepository
) : ViewModel() {
    /**
     * Set only by Loading and read by every other branch. It stays 0 until a Loading intent
     * arrives, and with 0 reloadProfile skips the reload.
     */
    private var profileId = 0
    /**
     * Written by Loading and by UpdateProfileName, so a reload after a rename uses the newer name.
     */
    private var profileName = ""

    init {
        // Debug logs are written only on eng and userdebug builds, and the same check guards every
        // Log.d in this class.
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d(TAG, "init:")
        }
    }

    /**
     * Starts at LoadingState.INSTANCE. In this class only the rename branch writes to it; the
     * listeners receive this ViewModel as well.
     */
    @JvmField val effects = FallbackLiveData<ProfileUiEvent>(LoadingState.INSTANCE)

    fun handleIntent(intent: CursorUtil) {
        when (intent) {
            is Loading -> {
                if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                    Log.d(
                        TAG,
                        "EditProfileIntent: Loading: " + intent.id + ": " + intent.name
                    )
                }

                this.profileId = intent.id
                this.profileName = intent.name

                // Passes 0 as the listener's first argument, where reloadProfile passes 1. The
                // listener also gets this ViewModel.
                localRepo.keyCodeMapper.launchRequest(intent.id, intent.name, ProfileMappingListener(0, intent.name, this))
            }

            is RemapPadKeyIntent -> {
                val keyIndex = intent.keyIndex
                val fromButton = intent.fromButton
                val toButton = intent.toButton
                // Id and name are copied before the launch, so the coroutine reloads the profile
                // that was current when the intent arrived, even if a later Loading changes the
                // fields.
                val currentProfileId = profileId
                val currentProfileName = profileName

                Log.i(
                    TAG,
                    "EditProfileIntent: RemapPadKeyIntent: [$currentProfileId] key: $keyIndex: from($fromButton) -> to($toButton)"
                )

                // A new scope that is not viewModelScope, so the remote write and the reload are
                // not cancelled when the ViewModel is cleared.
                CoroutineScope(Dispatchers.IO).launch {
                    // fromButton is only logged. The remote call gets the key index and the target
                    // button, both converted by KeyCodeMapper.toKeyCode.
                    val keyCode = KeyCodeMapper.toKeyCode(keyIndex)
                    val toKeyCode = KeyCodeMapper.toKeyCode(toButton)

                    val success = remoteRepo.setGamePadButtonRemapping(
                        currentProfileId,
                        keyCode,
                        toKeyCode
                    )

                    if (success) {
                        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                            Log.d(
                                TAG,
                                "Button remapping saved successfully, reloading data"
                            )
                        }

                        // The mapping is reloaded only after a successful write, so the screen
                        // shows the stored state; a failed write only logs.
                        reloadProfile(currentProfileId, currentProfileName, this@EditProfileViewModel)
                    } else {
                        Log.e(
                            TAG,
                            "Button remapping failed"
                        )
                    }
                }
            }

            is RemapPadStickIntent -> {
                val keyIndex = intent.keyIndex
                val fromButton = intent.fromButton
                val toButton = intent.toButton
                // The three reverse flags (H, V, R) go unchanged to setGamePadStickRemapping,
                // after the converted codes.
                val isReversedH = intent.isReversedH
                val isReversedV = intent.isReversedV
                val isReversedR = intent.isReversedR
                val currentProfileId = profileId
                val currentProfileName = profileName

                Log.i(
                    TAG,
                    "EditProfileIntent: RemapPadStickIntent: [$currentProfileId] key: $keyIndex: from($fromButton) -> to($toButton): reversed(H:$isReversedH:V:$isReversedV:R:$isReversedR)"
                )

                CoroutineScope(Dispatchers.IO).launch {
                    val keyCode = KeyCodeMapper.toKeyCode(keyIndex)
                    val toKeyCode = KeyCodeMapper.toKeyCode(toButton)

                    val success = remoteRepo.setGamePadStickRemapping(
                        currentProfileId,
                        keyCode,
                        toKeyCode,
                        isReversedH,
                        isReversedV,
                        isReversedR,
                    )

                    if (success) {
                        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                            Log.d(
                                TAG,
                                "Stick remapping saved successfully, reloading data"
                            )
                        }

                        reloadProfile(currentProfileId, currentProfileName, this@EditProfileViewModel)
                    } else {
                        Log.e(
                            TAG,
                            "Stick remapping failed"
                        )
                    }
                }
            }

            is UpdateProfileName -> {
                Log.i(
                    TAG,
                    "UpdateProfileName: [$profileId] update to: " + intent.name
                )

                // Renames the slot being edited; runs on viewModelScope, so it is cancelled when the
                // ViewModel is cleared. Later reloads look the profile up under the new name.
                val renamedId = profileId
                // The field is updated before the remote rename runs, not after it completes.
                profileName = intent.name
                viewModelScope.launch {
                    ProfileNameCoroutine(0, remoteRepo, renamedId, intent.name).run()
                    // viewModelScope runs on the main dispatcher, so setValue can be used here
                    // once run() returns.
                    effects.value = UpdateProfileNameState(intent.name)
                }
            }
        }
    }

    /**
     * Requests the mapping again with listener argument 1 and the given ViewModel. A nonzero id
     * and a non-empty name are required: id 3 with name "A" reloads, while id 0 (no Loading yet)
     * only logs a warning.
     */
    private fun reloadProfile(profileId: Int, profileName: String, context: EditProfileViewModel) {
        if (profileId != 0 && profileName.isNotEmpty()) {
            context.localRepo.keyCodeMapper.launchRequest(profileId, profileName, ProfileMappingListener(1, profileName, context))
        } else {
            Log.w(
                TAG,
                "Cannot reload: profileId=$profileId, profileName=$profileName"
            )
        }
    }
}
