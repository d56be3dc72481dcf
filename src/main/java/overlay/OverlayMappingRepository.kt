/*
 * Writes overlay mappings so that each combination of profile, pad, overlay and fold state ends up
 * as a single row. upsertMapping fills a missing fold state from the device's current fold mode.
 * It then looks for an existing row, first by identity and then within the matching fold state.
 * Finally it either overwrites that row under its id or inserts a new one.
 */
package overlay

import android.content.Context
import android.util.Log
import app.core2.OverlayMappingDao
import app.core2.findSame
import app.core2.queryMappingsWithFoldState
import app.core2.upsert
import app.entity.OverlayMappingEntity
import app.ui.FoldUtilsKt

class OverlayMappingRepository(
    private val appContext: Context,
    internal val mappingDao: OverlayMappingDao
) {
    var cachedKey: String? = null
    var cachedValue: String? = null
    
    /**
     * foldState가 없으면 현재 모드로 설정한 뒤 저장
     */
    suspend fun upsertMapping(mapping: OverlayMappingEntity) {
        val sql3 = if (mapping.foldState == null) {
            val currentFoldState = FoldUtilsKt.foldState(appContext)
            OverlayMappingEntity.copy(mapping, 0, 0, null, null, currentFoldState, 15)
        } else {
            mapping
        }
        
        // 동일 (packageName, overlayId, profileId) 조합이 있는지 확인
        var existingMapping = mappingDao.findSame(
            profileId = sql3.profileId,
            deviceAddress = sql3.deviceAddress,
            overlayId = sql3.overlayId
        )
        
        // 동일한 foldState로 기존 항목 찾기
        if (sql3.foldState != null) {
            // 찾은 항목이 없거나 foldState가 다르면 다시 조회
            if (existingMapping == null || existingMapping.foldState != sql3.foldState) {
                // The fallback searches only rows of the mapping's own fold state. If findSame
                // returns a row with fold state A while the mapping carries B, the B rows are
                // scanned for the same overlayId. Finding none leads to an insert, so one overlay
                // can keep separate rows for A and B.
                existingMapping = mappingDao.queryMappingsWithFoldState(sql3.deviceAddress, sql3.foldState, sql3.profileId)
                    .firstOrNull { it.overlayId == sql3.overlayId }
            }
        }
        
        if (existingMapping != null) {
            // 기존 항목 UPDATE - primary key를 유지
            val updatAl = OverlayMappingEntity.copy(sql3, existingMapping.id, 0, null, null, null, 2 or 4 or 8 or (1 shl 30))
            mappingDao.upsert(updatAl)
            Log.d("OverlayMappingRepository", "기존 매핑 UPDATE: id=${existingMapping.id}, profileId=${sql3.profileId}, overlayId=${sql3.overlayId}, foldState=${sql3.foldState}")
        } else {
            // 새 항목 INSERT
            mappingDao.upsert(sql3)
            Log.d("OverlayMappingRepository", "새 매핑 INSERT: profileId=${sql3.profileId}, overlayId=${sql3.overlayId}, foldState=${sql3.foldState}")
        }
    }

}
