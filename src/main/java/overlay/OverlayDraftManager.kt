/*
 * Keeps drafts of overlay mappings, one for each profile, pad, package and fold state, as a JSON
 * list in a draft table, and can promote a draft into real profile mappings. saveDraft serializes
 * the list with Gson and loadDraftMappings parses it back. syncOverlayDraft reads the draft, saves
 * the profile and replaces that pad's mappings through OverlayMappingRepository. It then calls
 * writeDraft to record the draft state.
 */
package overlay

import app.core2.OverlayDraftDao
import app.core2.deleteAllByProfile
import app.core2.findDraftAbsent
import app.core2.updateDraftState
import app.core2.upsert
import app.entity.OverlayDraftEntity
import app.entity.OverlayMappingEntity
import com.google.gson.Gson

/**
 * Draft(임시 저장) 데이터 관리
 */
class OverlayDraftManager(
    private val overlayDraftDao: OverlayDraftDao,
    private val overlayMappingRepository: OverlayMappingRepository,
    private val overlayProfileRepository: OverlayProfileRepository
) {
    /**
     * One Gson instance and one list type are shared by saveDraft and loadDraftMappings, so the
     * same type drives both serializing and parsing.
     */
    private val gson = Gson()
    private val listType = OverlayDraftListType().type
    
    /**
     * Draft 상태 기록
     */
    suspend fun writeDraft(originalProfileId: Int, deviceAddress: String, packageName: String, foldState: String) {
        overlayDraftDao.updateDraftState(originalProfileId, deviceAddress, packageName, foldState)
    }
    
    /**
     * 프로필 저장 + Draft 데이터 → 프로필 매핑으로 복사 + Draft 상태 기록
     */
    suspend fun syncOverlayDraft(
        profileId: Int,
        deviceAddress: String,
        packageName: String,
        profileName: String,
        deviceMac: String,
        deviceName: String,
        deviceUuid: String,
        foldState: String
    ): Boolean {
        // A missing draft, or one whose JSON fails to parse, ends the sync with false before any
        // profile or mapping is written.
        val draftMappings = loadDraftMappings(profileId, deviceAddress, packageName, foldState) ?: return false
        // Any exception from the profile save, the delete, the upserts or the state write is
        // turned into false instead of propagating.
        return try {
            overlayProfileRepository.saveProfile(profileId, deviceAddress, deviceUuid, packageName, deviceName, profileName, foldState)
            // Existing mappings for this profile and pad are cleared first, so the draft
            // replaces them rather than merging.
            overlayMappingRepository.mappingDao.deleteAllByProfile(profileId, deviceAddress)
            // Each draft entry is rebound to the target profile and pad.
            draftMappings.forEach { mapping -> overlayMappingRepository.upsertMapping(OverlayMappingEntity.copy(mapping, 0, profileId, deviceAddress, null, null, 1 or 8 or (1 shl 30))) }
            writeDraft(profileId, deviceAddress, packageName, foldState)
            true
        } catch (e: Exception) { false }
    }
    
    /**
     * Draft 존재 여부 확인
     */
    suspend fun hasDraft(originalProfileId: Int, deviceAddress: String, packageName: String, foldState: String?): Boolean {
        // Only the row's presence is checked here; its payload is not parsed.
        val exists = overlayDraftDao.findDraftAbsent(originalProfileId, deviceAddress, packageName, foldState) != null
        return exists
    }
    
    /**
     * Draft 데이터 로드
     */
    suspend fun loadDraftMappings(originalProfileId: Int, deviceAddress: String, packageName: String, foldState: String?): List<OverlayMappingEntity>? {
        val draft = overlayDraftDao.findDraftAbsent(originalProfileId, deviceAddress, packageName, foldState)
        return draft?.let { 
            try {
                gson.fromJson(it.payloadJson, listType)
            } catch (_: Exception) {
                // Parse errors are swallowed, so callers see null, the same result as having no
                // draft.
                null
            }
        }
    }
    
    /**
     * Draft 데이터 저장
     */
    suspend fun saveDraft(originalProfileId: Int, deviceAddress: String, packageName: String, foldState: String, mappings: List<OverlayMappingEntity>) {
        val mappingsJson = gson.toJson(mappings, listType)
        
        // Each save stamps the row with the current time in milliseconds. The row holds the whole
        // serialized list, not individual mapping rows.
        overlayDraftDao.upsert(
            OverlayDraftEntity(
                packageName,
                originalProfileId,
                deviceAddress,
                foldState,
                mappingsJson,
                System.currentTimeMillis()
            )
        )
    }
}
