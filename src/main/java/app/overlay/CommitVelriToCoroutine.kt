/*
 * Persists a committed overlay layout. It first stores a profile for the target package when a
 * label can be found, then replaces the profile's stored mappings for the device, writes a draft
 * entry and runs state steps on the main thread. Database work runs in the caller's context, and
 * each state step switches to Dispatchers.Main through withContext. Any exception along the way is
 * logged and turned into false, so true means every step ran.
 */
package app.overlay

import android.os.Build
import android.util.Log
import androidx.room.util.performSuspending
import app.core2.OverlayQuery2
import app.entity.OverlayMappingEntity
import app.reflection.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 커밋된 오버레이 레이아웃을 DB에 영속화하고 상태를 정리한다.
 *
 * @return 저장 성공 시 `true`, 예외 발생 시 `false`
 */
/** The main-thread state step [mode] of OverlayStateContinuation, as a block for withContext. */
@Suppress("UNCHECKED_CAST")
private fun OverlayManager.block(mode: Int) = OverlayStateContinuation(mode, null, this) as suspend CoroutineScope.() -> Any?

internal suspend fun OverlayManager.commitVelriTo(
    packageName: String?,
    layoutIdentifier: String?,
    mappingId: Int,
    deviceId: String,
    packageLabel: String,
    previousLayoutIdentifier: String?,
    entities: List<OverlayMappingEntity>,
    quickSave: Int
): Boolean {
    return try {
        // packageName2 is the label looked up for the package. It is null when packageName is null
        // or no label comes back, and that sends control to the skip branches below.
        val packageName2 = packageName?.let { getAppLabel(it) }
        if (packageName != null && packageName2 != null && packageName != context.packageName) {
            if (layoutIdentifier != null) {
                profileRepository.saveProfile(mappingId, deviceId, packageLabel, packageName, packageName2, layoutIdentifier, previousLayoutIdentifier)
            } else {
                // Without a layout identifier the profile name falls back to "Profile " plus the
                // mapping id, so mapping 3 gives "Profile 3".
                profileRepository.saveProfile(mappingId, deviceId, packageLabel, packageName, packageName2, "Profile $mappingId", previousLayoutIdentifier)
            }
        } else if (packageName == context.packageName) {
            Log.w("OverlayManager", "commitVelriTo: skip OverlayProfile for BridaVioPlus package")
        } else {
            Log.w("OverlayManager", "commitVelriTo: skip OverlayProfile (package=$packageName)")
        }
        // Remove the existing mappings of this profile and device in one write transaction
        performSuspending(mappingRepository.mappingDao.database, false, true, OverlayQuery2(deviceId, mappingId, 1))
        Logger.log("OverlayManager", "commitVelriTo: deleted mappings profileId=$mappingId device=$deviceId")
        // An empty entity list still clears the old mappings, so committing nothing leaves the
        // profile with no stored mappings. The refresh job here gets quickSave and 0.
        if (entities.isEmpty()) {
            Logger.log("OverlayManager", "commitVelriTo: empty layout committed, clearing draft")
            // A null previous layout identifier becomes an empty draft layout name.
            val effectiveLayoutName = previousLayoutIdentifier ?: ""
            // When the main-thread step yields null, the caller's deviceId is used for the draft
            // instead.
            val draftDeviceId = withContext(Dispatchers.Main, block(5)) as String? ?: deviceId
            // A draft is written only for a non-null package that is not this app's own.
            if (packageName != null && packageName != context.packageName) {
                overlayDraftRepository.writeDraft(mappingId, draftDeviceId, packageName, effectiveLayoutName)
            }
            withContext(Dispatchers.Main) { ProfileRefreshJob(this@commitVelriTo, quickSave, 0).run() }
        } else {
            for (entity in entities) {
                // Entities are upserted one by one, outside the delete transaction. If one fails,
                // the earlier ones stay stored and the call returns false.
                mappingRepository.upsertMapping(entity)
                val message = "commitVelriTo: saved ${entity.id}"
                val buildType = Build.TYPE
                // Debug logging happens only on eng or userdebug builds.
                if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
                    Log.d("HPP:" + "OverlayManager", message)
                }
            }
            val effectiveLayoutName = previousLayoutIdentifier ?: ""
            val draftDeviceId = withContext(Dispatchers.Main, block(6)) as String? ?: deviceId
            if (packageName != null && packageName != context.packageName) {
                overlayDraftRepository.writeDraft(mappingId, draftDeviceId, packageName, effectiveLayoutName)
            }
            withContext(Dispatchers.Main, block(4))
            // Only quickSave == 1 waits 200 ms and then checks whether the profile reads as saved.
            // The check result is only logged before the refresh runs.
            if (quickSave == 1) {
                delay(200L)
                val saved = isProfileSaved(mappingId)
                val message = "commitVelriTo: profile $mappingId saved, isSaved=$saved"
                val buildType = Build.TYPE
                if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
                    Log.d("HPP:" + "OverlayManager", message)
                }
                // This refresh gets mappingId and 1, unlike the empty-layout path, which passes
                // quickSave and 0.
                withContext(Dispatchers.Main) { ProfileRefreshJob(this@commitVelriTo, mappingId, 1).run() }
            }
        }
        true
    } catch (exception: Exception) {
        // Failures from the profile, mapping and draft repositories all end here: they are logged
        // with the stack trace and reported as false.
        Log.e("OverlayManager", "commitVelriTo: persist failed", exception)
        false
    }
}
