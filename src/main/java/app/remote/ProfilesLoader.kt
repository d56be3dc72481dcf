/*
 * Syncs gamepad profiles from the remote repository into the local database, then publishes every
 * stored row as models. It first reads the device IDs and awaits CoroutineBlock(repository, 10).
 * Then it fetches each device's raw profile JSON in turn and flattens it into a map. Usable
 * profiles are written as entities inside a transaction. Last, it reads all rows through
 * ActionFunction(16) and stores toModels' result in the shared holder that loadProfiles returns.
 */
package app.remote

import android.os.Build
import android.util.Log
import app.entity.ProfileMappingEntity
import app.gamepad.callbacks.StateHandler
import app.model.ProfileEntry
import app.reflection.Logger
import app.tasks.CoroutineBlock
import app.work2.ContextUtils
import app.functional.ActionFunction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProfilesLoader(
    private val repository: LocalRepository,
    private val resultHolder: Ref.ObjectRef<List<ProfileEntry>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val remote = repository.remoteRepository
        val deviceIds = withContext(Dispatchers.Default) {
            GamepadQueryOp(0, remote).run() as IntArray
        }
        // This block finishes before any profile is fetched, because it is awaited ahead of the
        // loop.
        CoroutineScope(Dispatchers.Default).async(block = CoroutineBlock(repository, 10) as suspend CoroutineScope.() -> Any?).await()
        for (deviceId in deviceIds) {
            val msg = "getGamePadProfileID: $deviceId"
            val buildType = Build.TYPE
            // Per-device debug logs appear only on eng or userdebug builds.
            if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
                Log.d("HPP:".plus("LocalRepository"), msg)
            }
            val rawProfile = withContext(Dispatchers.Default) { GamepadProfileOp(0, remote, deviceId).run() as String }
            val profileMap = LinkedHashMap<String, Any?>()
            // An empty answer leaves the map empty, so the size check below skips the device. A
            // malformed non-empty string makes JSONObject throw, which ends the load.
            if (rawProfile.isNotEmpty()) {
                val json = JSONObject(rawProfile)
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    profileMap[key] = json.get(key)
                }
            }
            Logger.log("LocalRepository", "getProfilesMap: $profileMap")
            // At least two top-level keys are required. For example,
            // {"ProfileName":"Profile_1","ProfileUsed":"false"} passes.
            if (profileMap.size >= 2) {
                var profileName = profileMap["ProfileName"] as String
                // toBoolean is true only for "true", ignoring case, so "1" or "yes" counts as
                // unused.
                val profileUsed = (profileMap["ProfileUsed"] as String).toBoolean()
                Logger.log(
                    "LocalRepository",
                    "profileName:$profileName,profileUsed:$profileUsed,profileID:$deviceId"
                )
                val packageDao = repository.getDatabase()
                // Profiles not in use are stored under their empty-slot name
                if (!profileUsed) {
                    // For example, an unused "Profile_3" is stored as "empty_slot_3". Used
                    // profiles and any other names keep their name.
                    profileName = when (profileName) {
                        "Profile_0" -> "empty_slot_0"
                        "Profile_1" -> "empty_slot_1"
                        "Profile_2" -> "empty_slot_2"
                        "Profile_3" -> "empty_slot_3"
                        "Profile_4" -> "empty_slot_4"
                        "Profile_5" -> "empty_slot_5"
                        else -> profileName
                    }
                }
                // All three lists stay empty, so every joined column is written from an empty
                // list.
                val assigned1 = ArrayList<String>()
                val assigned2 = ArrayList<String>()
                val assigned3 = ArrayList<String>()
                // The loop's ID, which the log above labels profileID, is stored as the entity's
                // third argument.
                val entity = ProfileMappingEntity(
                    0,
                    profileName,
                    deviceId,
                    Logger.join(assigned3),
                    Logger.join(assigned1),
                    Logger.join(assigned2)
                )
                val noResult = StateHandler(packageDao, 7, entity)
                ContextUtils.runInTransaction(noResult, packageDao.database, false, true)
            }
        }
        val dao = repository.getDatabase()
        val allProfiles = ContextUtils.runInTransaction(
            ActionFunction(16),
            dao.database,
            true,
            false
        )
        // The transaction result is cast to a list of entities before conversion, so names are
        // deduplicated and sorted by toModels.
        resultHolder.element = repository.toModels(allProfiles as List<ProfileMappingEntity>)
    }
}
