/*
 * Pushes a preferred controller name and each game's remap profile id to GOS for every installed
 * app. syncPreferredController looks up the package-to-profile assignments for the controller and
 * calls pushGamepadSettingToGos once per distinct package. That method asks the local repository
 * for a JSON payload and writes it. If the write throws, it tries once more in a detached
 * coroutine.
 */
package app.gamepad.remap

import android.os.Build
import android.util.Log
import app.core2.getAssignmentsForDeviceOnce
import app.remote.LocalRepository
import app.remote.RemoteRepository
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import overlay.ProfileAssignmentManager
import java.util.Locale

class GamepadRemapRuntimeManager(
    private val localRepository: LocalRepository,
    private val remoteRepository: RemoteRepository,
    private val remapGameProfileAssignmentRepository: ProfileAssignmentManager
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineName("GamepadRemapRuntime"))

    suspend fun syncPreferredController(preferredController: String) {
        try {
            // The normalized form is used only for the assignment lookup; the raw argument is what
            // gets pushed, so " xbox " looks up "XBOX" but sends " xbox ".
            val normalized = preferredController.trim().uppercase(Locale.US)

            // 1) Remap assignments map (package name -> profile id)
            val assignmentsMap: Map<String, Int> = if (normalized.isBlank()) emptyMap() else {
                // A blank controller name skips the lookup, so every package falls through to
                // profile 0 below.
                remapGameProfileAssignmentRepository.remapGameProfileAssignmentDao.getAssignmentsForDeviceOnce(normalized)
            }

            // 2) Distinct packages of the installed games
            val pairedPackages: List<String> = remoteRepository.contextHolder.loadAppList().map { it.packageName }

            // Deduplicating pushes each package once.
            val allPackages = pairedPackages.toSet().toList()

            // 3) Push preferred controller and profileId to GOS for each package
            for (pkg in allPackages) {
                // Packages with no assignment for this controller get profile 0.
                val profileId = assignmentsMap[pkg] ?: 0
                pushGamepadSettingToGos(preferredController, profileId, pkg)
            }

            val msg = "syncPreferredControllerToGos: pushed ${allPackages.size} packages for preferred=$preferredController"
            val buildType = Build.TYPE
            // Debug output only on eng and userdebug builds
            if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
                Log.d("HPP:" + "GamepadRemapRuntimeManager", msg)
            }
        } catch (e: Exception) {
            // Any exception from the lookup, the app list or building a payload ends the loop
            // here, so packages after the failing one are not pushed.
            Log.e("HPP:" + "GamepadRemapRuntimeManager", "syncPreferredControllerToGos failed", e)
        }
    }

    suspend fun pushGamepadSettingToGos(
        preferredController: String?,
        profileId: Int,
        packageName: String
    ) {
        // A null controller is passed on as an empty string. An empty payload means nothing is
        // written for this package.
        val jsonData = localRepository.requestPackageData(profileId, preferredController ?: "", packageName)
        if (jsonData.isEmpty()) return

        // Write synchronously first
        try {
            withContext(Dispatchers.IO) {
                localRepository.writeGamepadSetting(jsonData)
            }
        } catch (e: Exception) {
            Log.e("HPP:" + "GamepadRemapRuntimeManager", "pushGamepadSettingToGos: sync failed for $packageName", e)
            // Fall back to an asynchronous write
            CoroutineScope(Dispatchers.IO).launch {
                localRepository.writeGamepadSetting(jsonData)
            }
        }
    }
}
