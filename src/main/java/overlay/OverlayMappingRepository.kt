package overlay

import android.content.Context
import android.util.Log
import app.core2.OverlayMappingDao
import app.entity.OverlayMappingEntity
import app.ui.foldState

internal class OverlayMappingRepository(
    private val appContext: Context,
    internal val mappingDao: OverlayMappingDao
) {
    var cachedKey: String? = null
    var cachedValue: String? = null
    
    /**
     * foldState가 없으면 현재 모드로 설정한 뒤 저장
     */
    suspend fun upsertMapping(mapping: OverlayMappingEntity) {
        // A null foldState is filled from the device's current mode, so the stored row is tied to
        // that mode.
        val sql3 = if (mapping.foldState == null) {
            val currentFoldState = appContext.foldState
            mapping.copy(foldState = currentFoldState)
        } else {
            mapping
        }
        
        // 동일 (packageName, overlayId, profileId) 조합이 있는지 확인
        var existingMapping = mappingDao.findSame(
            profileId = sql3.profileId,
            packageName = sql3.packageName,
            overlayId = sql3.overlayId
        )
        
        // 동일한 foldState로 기존 항목 찾기
        if (sql3.foldState != null) {
            // 찾은 항목이 없거나 foldState가 다르면 다시 조회
            if (existingMapping == null || existingMapping.foldState != sql3.foldState) {
                existingMapping = mappingDao.findSame(
                    profileId = sql3.profileId,
                    packageName = sql3.packageName,
                    overlayId = sql3.overlayId
                )
            }
        }
        
        // With no match, the mapping is upserted with the id it already carries.
        if (existingMapping != null) {
            // 기존 항목 UPDATE - primary key를 유지
            val updatAl = sql3.copy(id = existingMapping.id)
            mappingDao.upsert(updatAl)
            Log.d("OverlayMappingRepository", "기존 매핑 UPDATE: id=${existingMapping.id}, profileId=${sql3.profileId}, overlayId=${sql3.overlayId}, foldState=${sql3.foldState}")
        } else {
            // 새 항목 INSERT
            mappingDao.upsert(sql3)
            Log.d("OverlayMappingRepository", "새 매핑 INSERT: profileId=${sql3.profileId}, overlayId=${sql3.overlayId}, foldState=${sql3.foldState}")
        }
    }

}
