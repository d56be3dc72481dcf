/*
 * Loads, converts and sends gamepad profile data through a lazily created mapping DAO and
 * coroutine helper objects. Stored rows become ProfileEntry models. Their comma-joined list
 * columns are split back into lists, and duplicate names are dropped before sorting. Each suspend
 * method starts its helper with async on a new CoroutineScope and awaits it, so callers resume
 * only after the work ends. Package JSON is built in the companion and sent through packageClient
 * by PackageDataCoroutine.
 */
package app.remote

import android.content.Context
import android.util.Log
import app.core2.ProfileMappingDao
import app.entity.ProfileMappingEntity
import app.gamepad.callbacks.SortComparator
import app.model.ProfileEntry
import app.overlay.OverlayDataSaveJob
import app.profile.KeyCodeMapper
import app.tasks.AppTaskDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import overlay.ProfileAssignmentManager

class LocalRepository(
    val context: Context,
    @JvmField val keyCodeMapper: KeyCodeMapper,
    val remoteRepository: RemoteRepository,
    val packageClient: GosBindingManager,
    profileAssignmentManager: ProfileAssignmentManager,
) {
    /**
     * With Kotlin's default lazy mode, initialization runs once, on first access, and is
     * synchronized. Every getDatabase call after that returns the same DAO.
     */
    @Suppress("UNCHECKED_CAST")
    val databaseLazy: Lazy<ProfileMappingDao> = lazy(AppTaskDispatcher(12, this)) as Lazy<ProfileMappingDao>

    init {
        // The tag is "HPP:" joined with the class name, giving "HPP:LocalRepository".
        Log.i("HPP:".plus("LocalRepository"), "init:")
    }

    fun getDatabase(): ProfileMappingDao = databaseLazy.value

    // Splits a stored "[a, b, c]" list into its non-empty, trimmed items
    private fun splitList(str: String?): ArrayList<String> {
        val result = ArrayList<String>()
        // A null or empty column yields an empty list instead of one empty item.
        if (str == null || str.isEmpty()) return result
        // Brackets are stripped from every part, not only the outer ones. For example, "[a, , b]"
        // splits into "[a", " ", " b]", which clean to "a", "" and "b", so the result is [a, b].
        val parts = str.split(",")
        val cleaned = ArrayList<String>()
        for (part in parts) {
            cleaned.add(part.replace("[", "").replace("]", "").trim())
        }
        for (item in cleaned) {
            if (item.isNotEmpty()) result.add(item)
        }
        return result
    }

    fun toModel(entity: ProfileMappingEntity?): ProfileEntry {
        // A null entity maps to a placeholder with an empty name, ID 0 and three empty lists.
        if (entity == null) {
            return ProfileEntry("", 0, ArrayList(), ArrayList(), ArrayList())
        }
        val name = entity.ProfileName
        val id = entity.ProfileID
        val deviceAddresses = splitList(entity.DeviceAddress)
        val deviceUuids = splitList(entity.DeviceUUID)
        val packages = splitList(entity.GamePackageName)
        return ProfileEntry(name, id, deviceAddresses, deviceUuids, packages)
    }

    fun toModels(list: List<ProfileMappingEntity>): List<ProfileEntry> {
        val result = ArrayList<ProfileEntry>()
        if (list.isEmpty()) return result
        for (entity in list) {
            val packages = splitList(entity.GamePackageName)
            val deviceAddresses = splitList(entity.DeviceAddress)
            val deviceUuids = splitList(entity.DeviceUUID)
            // Duplicates are found by ProfileName alone, and the first row with a name wins. For
            // example, rows ("P", 1) and ("P", 2) produce one entry with ID 1. Each row scans all
            // earlier results, so the cost grows quadratically.
            var exists = false
            for (existing in result) {
                if (existing.name == entity.ProfileName) {
                    exists = true
                    break
                }
            }
            if (!exists) {
                result.add(ProfileEntry(
                    entity.ProfileName,
                    entity.ProfileID,
                    deviceAddresses,
                    deviceUuids,
                    packages
                ))
            }
        }
        // The order comes from SortComparator(19), applied after deduplication.
        return result.sortedWith(SortComparator(19))
    }

    suspend fun clearProfile(profileId: Int) {
        // await suspends the caller until the job finishes and rethrows any exception it raised.
        CoroutineScope(Dispatchers.Default).async(block = OverlayDataSaveJob(this, profileId, 1)).await()
    }

    suspend fun fetchPackageData(packageName: String): Any? {
        return CoroutineScope(Dispatchers.Default).async(block = MappingQueryLambda(this, packageName, 0)).await()
    }

    suspend fun loadProfiles(): List<ProfileEntry> {
        // ProfilesLoader writes its list into this mutable box as its last step. Starting it as an
        // empty list means the field is never unset.
        val resultHolder = Ref.ObjectRef<List<ProfileEntry>>()
        resultHolder.element = emptyList()
        CoroutineScope(Dispatchers.Default).async(block = ProfilesLoader(this, resultHolder)).await()
        return resultHolder.element
    }

    /** The set_package_data JSON binding profile [i] of the pad at [address] to [packageNames]. */
    fun requestPackageData(i: Int, address: String, packageNames: String): String = requestJson(i, address, packageNames)

    /** Sends set_package_data to GOS and returns its answer. */
    suspend fun setPackageDataSync(json: String): Any? =
        CoroutineScope(Dispatchers.IO).async(block = PackageDataCoroutine(this, json, 2)).await()

    /** Sends set_package_data to GOS without reading the answer. */
    suspend fun setPackageData(json: String) {
        // Kind 1 makes PackageDataCoroutine discard the response, so only completion is awaited.
        CoroutineScope(Dispatchers.IO).async(block = PackageDataCoroutine(this, json, 1)).await()
    }

    /**
     * This is the same call as setPackageDataSync, so the GOS response is returned.
     */
    suspend fun writeGamepadSetting(json: String): Any? = setPackageDataSync(json)

    companion object {
        @JvmStatic
        fun requestJson(i: Int, address: String, packageNames: String): String {
            return try {
                val featureFlag = FeatureFlag()
                val featureFlags = FeatureFlags(featureFlag)
                // The pad address and profile index are joined with a space. For example, "AA:BB"
                // and 2 give "AA:BB 2".
                val jsonData = JsonData(packageNames, address + " " + i, featureFlags)
                Json.encodeToString(JsonData.Companion.serializer(), jsonData)
            } catch (e: Exception) {
                // Any encoding failure is printed and turned into an empty string, so callers must
                // handle "" rather than an exception.
                println(e.message)
                ""
            }
        }
    }
}
