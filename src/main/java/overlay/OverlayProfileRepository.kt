/*
 * Stores and looks up overlay profiles and their button mappings through two DAOs. Profiles are
 * keyed by controller address, numbered slot and, optionally, fold state; mappings by slot and
 * game package. When no fold state is passed, most lookups read the current one from FoldUtilsKt
 * and switch to the state-free DAO queries if that is still null. Public methods catch exceptions
 * and return a fallback (false, null, an empty list or a "Profile N" name) instead of throwing;
 * getSlotUsageMap does this through isSlotUsed. No state is kept between calls beyond the injected
 * context and DAOs.
 */
package overlay

import android.content.Context
import android.os.Build
import android.util.Log
import app.core2.OverlayInsertDao
import app.core2.OverlayMappingDao
import app.core2.deleteMappings
import app.core2.deleteProfile
import app.core2.findProfileByPackageAndDevice
import app.core2.findProfileByPackageAndDeviceWithoutState
import app.core2.findRelatedProfiles
import app.core2.findRelatedProfilesWithoutState
import app.core2.getJoypadList
import app.core2.getOverlayProfile
import app.core2.getOverlayProfileWithoutState
import app.core2.getProfileCount
import app.core2.getProfileName
import app.core2.getProfileNameByAddress
import app.core2.insertOverlayProfile
import app.core2.queryMappings
import app.core2.queryMappingsWithFoldState
import app.core2.updateJoypad
import app.core2.updateOverlayProfile
import app.entity.OverlayMappingEntity
import app.entity.OverlayProfileEntity
import app.ui.FoldUtilsKt

private const val TAG = "OverlayProfileRepository"

class OverlayProfileRepository(
    private val context: Context,
    private val database: OverlayInsertDao,
    private val overlayMappingDao: OverlayMappingDao
) {

    /**
     * 현재 접힘 상태 감지
     */
    private fun getCurrentFoldState(): String? {
        // A null result makes callers fall back to the DAO queries that ignore fold state.
        return FoldUtilsKt.foldState(context)
    }

    // eng/userdebug 빌드에서만 디버그 로그 출력
    private fun logDebug(message: String) {
        val buildType = Build.TYPE
        // Debug lines are written only on "eng" and "userdebug" builds and carry the "HPP:" tag
        // prefix. Error and updateProfileName logs call Log directly, so they also appear on other
        // build types.
        if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
            Log.d("HPP:" + TAG, message)
        }
    }

    /**
     * 프로파일 생성 또는 업데이트
     * @param profileId 1~10 범위의 프로파일 ID
     * @param deviceAddress 조이패드 주소
     * @param deviceUuid 조이패드 UUID
     * @param packageName 게임 패키지명
     * @param appName 게임 이름
     * @param profileName 프로파일 이름
     * @param foldState 접힘 상태 (null이면 자동 감지)
     * @return 성공 여부
     */
    suspend fun saveProfile(
        profileId: Int,
        deviceAddress: String,
        deviceUuid: String,
        packageName: String,
        appName: String,
        profileName: String,
        foldState: String? = null
    ): Boolean {
        return try {
            // An explicit foldState wins over the detected one, so the same slot and device can
            // hold separate rows for each fold state.
            val stateToUse = foldState ?: getCurrentFoldState()

            // The existing row is found by device address, slot and state, not by package. Saving
            // slot 2 for another game therefore updates the same row's package and app name
            // instead of adding a row.
            val existingProfile = if (stateToUse != null) {
                database.getOverlayProfile(deviceAddress, stateToUse, profileId)
            } else {
                database.getOverlayProfileWithoutState(deviceAddress, profileId)
            }

            // The if/else evaluates to a log message, which is passed to logDebug after the insert
            // or update succeeds.
            if (existingProfile == null) {
                // A blank or whitespace-only name becomes a default; for example, profileId 3 with
                // "  " is stored as "Profile 3".
                val finalProfileName = if (profileName.isBlank()) "Profile $profileId" else profileName
                
                val newProfile = OverlayProfileEntity(
                    0,
                    profileId,
                    finalProfileName,
                    deviceAddress,
                    deviceUuid,
                    packageName,
                    appName,
                    false,
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    stateToUse
                )
                database.insertOverlayProfile(newProfile)

                "새 프로파일 생성 완료: profileId=$profileId, deviceAddress=$deviceAddress, foldState=$stateToUse"
            } else {
                // The stored profileName is passed back unchanged, so the profileName and
                // deviceUuid arguments have no effect when the row already exists.
                val updatedProfile = OverlayProfileEntity.copy(
                    existingProfile,
                    existingProfile.profileName,
                    packageName,
                    appName,
                    System.currentTimeMillis(),
                    stateToUse
                )
                database.updateOverlayProfile(updatedProfile)

                "기존 프로파일 업데이트 완료: profileId=$profileId, deviceAddress=$deviceAddress, foldState=$stateToUse, 기존 이름 유지: ${existingProfile.profileName}"
            }.let { logDebug(it) }
            true

        } catch (e: Exception) {
            // Any DAO failure is logged and reported as false, so the caller cannot tell whether
            // the insert or the update failed.
            Log.e(TAG, "프로파일 생성/업데이트 실패", e)
            false
        }
    }

    suspend fun deleteProfile(profileId: Int, deviceAddress: String): Boolean {
        return try {
            // The profile row is deleted before its mappings. If deleteMappings throws, the
            // profile is already gone but the method still returns false.
            database.deleteProfile(deviceAddress, profileId)
            overlayMappingDao.deleteMappings(deviceAddress, profileId)
            true
        } catch (e: Exception) {
            false
        }
    }

    suspend fun findMatchingProfile(
        packageName: String,
        deviceAddress: String,
        foldState: String? = null
    ): OverlayProfileEntity? {
        return try {
            val stateToUse = foldState ?: getCurrentFoldState()

            val profiles = if (stateToUse != null) {
                // This query filters only by package and state. The device-address preference is
                // applied afterwards in memory, on the list sorted by profileId.
                database.findRelatedProfiles(packageName, stateToUse)
            } else {
                database.findRelatedProfilesWithoutState(packageName)
            }.sortedBy { it.profileId }
            
            if (profiles.isEmpty()) {
                logDebug("No profile found for package $packageName, foldState=$stateToUse")
                return null
            }

            logDebug("Found ${profiles.size} profiles for package $packageName, foldState=$stateToUse")

            // Because the list is sorted, if this controller has several rows, the one with the
            // lowest slot is returned.
            val matchingDeviceProfile = profiles.find { it.deviceAddress == deviceAddress }
            
            if (matchingDeviceProfile != null) {
                logDebug(
                    "Found matching device profile: profileId=${matchingDeviceProfile.profileId}, deviceAddress=${matchingDeviceProfile.deviceAddress}, foldState=${matchingDeviceProfile.foldState}"
                )
                return matchingDeviceProfile
            }

            // With no row for this controller, the lowest slot of any device is used. For example,
            // slot 2 on device A and slot 5 on device B, queried for device C, returns A's slot 2.
            val fallbackProfile = profiles.first()
            logDebug(
                "Selected lowest profile ID: profileId=${fallbackProfile.profileId}, deviceAddress=${fallbackProfile.deviceAddress}, foldState=${fallbackProfile.foldState}"
            )

            return fallbackProfile

        } catch (e: Exception) {
            Log.e(TAG, "Error searching for game profile", e)
            null
        }
    }

    suspend fun findProfileByAddress(
        packageName: String,
        deviceAddress: String,
        foldState: String? = null
    ): OverlayProfileEntity? {
        return try {
            // Unlike the other lookups, this one does not detect the fold state; a null foldState
            // always uses the state-free query.
            if (foldState != null) {
                database.findProfileByPackageAndDevice(packageName, deviceAddress, foldState)
            } else {
                database.findProfileByPackageAndDeviceWithoutState(packageName, deviceAddress)
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getProfiles(
        profileId: Int,
        packageName: String,
        limit: Int
    ): List<OverlayProfileEntity> {
        return try {
            // Arguments are passed to getJoypadList as package, slot, limit, which is a different
            // order from this method's own parameters.
            database.getJoypadList(packageName, profileId, limit)
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Both a null name and a DAO failure produce the default; for example, profileId 7 gives
     * "Profile 7".
     */
    suspend fun getProfileNameById(profileId: Int): String {
        return try {
            database.getProfileName(profileId)
                ?: "Profile $profileId"
        } catch (e: Exception) {
            "Profile $profileId"
        }
    }

    suspend fun getProfileNameByAddress(
        profileId: Int,
        deviceAddress: String
    ): String {
        return try {
            database.getProfileNameByAddress(profileId, deviceAddress)
                ?: "Profile $profileId"
        } catch (e: Exception) {
            "Profile $profileId"
        }
    }

    suspend fun getSlotUsageMap(packageName: String): Map<Int, Boolean> {
        val usageMap = mutableMapOf<Int, Boolean>()

        // The range 1..10 matches the slot IDs saveProfile accepts. Each slot costs one count
        // query, and a slot whose query throws is reported as unused.
        for (slotId in 1..10) {
            usageMap[slotId] = isSlotUsed(slotId, packageName)
        }
        return usageMap
    }

    suspend fun isSlotUsed(slotId: Int, packageName: String): Boolean {
        return try {
            val count = database.getProfileCount(packageName, slotId)
            count > 0
        } catch (e: Exception) {
            false
        }
    }

    suspend fun hasSavedMappings(profileId: Int, packageName: String): Boolean {
        return try {
            val mappings = overlayMappingDao.queryMappings(profileId, packageName)
            // Mappings are checked without a fold state, so mappings saved under any state count
            // as present.
            return mappings.isNotEmpty()
        } catch (e: Exception) {
            Log.e(TAG, "hasSavedMappings 확인 실패: ${e.message}", e)
            false
        }
    }

    suspend fun loadProfiles(
        profileId: Int,
        packageName: String
    ): List<OverlayMappingEntity>? {
        return try {
            val foldState = getCurrentFoldState()
            // Mappings for the current fold state are preferred. If there are none, or no state is
            // detected, all mappings for the slot and package are returned. A null result signals
            // an error, as opposed to an empty list.
            if (foldState != null) {
                val primary = overlayMappingDao.queryMappingsWithFoldState(packageName, foldState, profileId)
                if (primary.isNotEmpty()) return primary
            }

            overlayMappingDao.queryMappings(profileId, packageName)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun updateProfileName(profileId: Int, newName: String): Boolean {
        return try {
            // Only profileId is passed, so the rename is not limited to one device or package by
            // this method.
            val affectedRows = database.updateJoypad(
                profileId,
                newName,
                System.currentTimeMillis()
            )

            // 업데이트된 행이 있으면 성공
            val success = affectedRows > 0

            Log.d(
                TAG,
                "updateProfileName: profileId=$profileId, newName=$newName, affectedRows=$affectedRows, success=$success"
            )

            // Zero affected rows, such as an unknown profileId, is reported as false, the same as
            // a thrown exception.
            success
        } catch (e: Exception) {
            Log.e(TAG, "updateProfileName 실패: ${e.message}", e)
            false
        }
    }
}
