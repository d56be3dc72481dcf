/*
 * Works out, for each app in a list, which game profile setting applies on the current screen pad,
 * and hands the result to the adapter. Assignments already saved for the pad are fetched in one
 * batch first. Packages without one fall back to a package-data request on the IO dispatcher,
 * whose gamepad_setting field is split into stored pad and setting and matched against the screen
 * pad. Matched settings are saved back as assignments. Both maps reach the adapter and its view
 * model only if this run's mode still equals the adapter's requestCount, and a cancelled run
 * publishes nothing.
 */
package app.gameprofile

import android.os.Build
import android.util.Log
import app.model2.AppInfo
import app.reflection.Logger
import app.core2.getAssignmentsForDeviceOnce
import app.remote.JsonPackageData
import app.remote.PackageDataCoroutine
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Builds the per-package profile and pad maps for submitList and hands them to
 * the adapter when [mode] still matches the adapter's latest request.
 */
internal class ProfileListSubmitCoroutine(
    private val apps: ArrayList<AppInfo>,
    private val owner: ProfileChangeableGameListAdapter,
    private val screenPad: String,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val owner = owner
        val screenPad = screenPad

        // LinkedHashMap keeps entries in the order of apps, so the published map follows the list
        // order.
        val resultProfiles: MutableMap<String, String> = LinkedHashMap()
        val screenSettings: MutableMap<String, String> = LinkedHashMap()

        // Pre-batch: query RemapGameProfileAssignment for all packages in this screen.
        val preLoadedAssignments: Map<String, Int> = if (!screenPad.isNullOrBlank()) {
            val assignmentDao = owner.remapGameProfileAssignmentRepository
            // The pad is trimmed and upper-cased in Locale.US for the batch lookup, so a pad made
            // only of spaces skips the query.
            val padKey = screenPad.trim().uppercase(Locale.US)
            if (padKey.isBlank()) {
                emptyMap()
            } else {
                assignmentDao.remapGameProfileAssignmentDao.getAssignmentsForDeviceOnce(padKey)
            }
        } else {
            emptyMap()
        }

        for (app in apps) {
            // Stop quietly once the surrounding job has been cancelled.
            if (!scope.isActive) return

            val pkg = app.packageName

            // Pre-batch result for this package.
            val preLoaded = preLoadedAssignments[pkg]

            // On a hit the stored int becomes the setting string and the screen pad becomes the
            // package's pad, with no parsing or pad matching.
            if (preLoaded != null) {
                // PRE-BATCH HIT: write result immediately, no IO needed.
                resultProfiles[pkg] = preLoaded.toString()
                screenSettings[pkg] = screenPad
                if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                    Log.d("HPP:ProfileChangeableGameListAdapter",
                        "submitList: pkg=$pkg profile=$preLoaded (RemapGameProfileAssignment for $screenPad)")
                }
                continue
            }

            // NO PRE-BATCH HIT: do the IO.
            val store = owner.localRepository
            val packageDataJson: String = try {
                Json.encodeToString(JsonPackageData.Companion.serializer(), JsonPackageData(pkg))
            } catch (e: Exception) {
                println(e.message)
                ""
            }

            // The request runs on the IO dispatcher, but await suspends here, so packages are
            // still handled one at a time.
            val response: String = CoroutineScope(Dispatchers.IO)
                .async {
                    PackageDataCoroutine(store, packageDataJson, 0).invoke(this) as String
                }
                .await()

            // Parse the gamepad settings
            val settings: List<String> = parseGamepadSetting(response)

            // Need at least 2 entries (stored pad, setting)
            if (settings.size < 2) continue

            // For a response of "AA:BB 3" the parts are platform "AA:BB" and setting "3". A
            // response with fewer than two parts leaves the package out of both maps.
            val platform = settings[0]
            val setting = settings[1]

            // Remember the pad stored for this package
            if (!platform.isNullOrBlank()) {
                screenSettings[app.packageName] = platform
            }

            // Check pad filtering
            val matches = when {
                // A blank screen pad accepts every stored row. A blank stored pad with a non-blank
                // screen pad falls to the else branch and is rejected.
                screenPad.isNullOrBlank() -> true
                !platform.isNullOrBlank() && !screenPad.isNullOrBlank() -> {
                    // If the exact match fails, colons and dashes are stripped and case is
                    // ignored, so stored "aa-bb-cc" matches screen pad "AA:BB:CC".
                    if (platform.equals(screenPad, ignoreCase = true)) true
                    else
                        platform.replace(":", "")
                            .replace("-", "")
                            .equals(
                                screenPad.replace(":", "").replace("-", ""),
                                ignoreCase = true
                            )
                }
                else -> false
            }

            if (!matches) {
                // Skip this entry
                if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                    Log.d("HPP:ProfileChangeableGameListAdapter",
                        "submitList: pkg=$pkg skip GOS row (stored=$platform screen=$screenPad)")
                }
            } else {
                // Process matched entry
                resultProfiles[app.packageName] = setting
                if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                    Log.d("HPP:ProfileChangeableGameListAdapter",
                        "submitList: pkg=$pkg gamepad_setting=$settings (matches screen pad)")
                }

                if (!screenPad.isNullOrBlank()) {
                    val assignmentManager =
                        owner.remapGameProfileAssignmentRepository
                    // A setting that is not an integer is saved as profile id 0, while the string
                    // itself stays in resultProfiles.
                    val remapId = setting.toIntOrNull() ?: 0
                    assignmentManager.assignProfile(
                        remapId,
                        pkg,
                        screenPad,
                        ""
                    )
                }
            }
        }

        // This is reached only if the loop finished without returning early on cancellation.
        finishLoop(resultProfiles, screenSettings)
    }

    private fun finishLoop(
        resultProfiles: MutableMap<String, String>, screenSettings: MutableMap<String, String>
    ) {
        // Only the latest request may publish its result.
        if (mode == owner.requestCount) {
            owner.selectedProfiles = resultProfiles
            owner.profileNameCache = screenSettings
            // A copy is posted, so the view model never holds the same map instance as
            // selectedProfiles.
            owner.viewModel.detail.postValue(resultProfiles.toMutableMap())
        }
    }

    /**
     * Parse the gamepad_setting field from a package data response.
     * Returns its space-separated parts: typically [stored pad, setting].
     */
    private fun parseGamepadSetting(json: String): List<String> {
        // An empty response, or one with no gamepad_setting key, gives an empty list, which the
        // caller skips.
        if (json.isEmpty()) return emptyList()
        val allPackages = Json.decodeFromString(JsonObject.serializer(), json)
        val settingEl = allPackages["gamepad_setting"]
        val settingStr = settingEl?.jsonPrimitive?.content ?: return emptyList()
        // Splitting on a single space means two spaces in a row yield an empty part.
        return settingStr.split(" ")
    }
}
