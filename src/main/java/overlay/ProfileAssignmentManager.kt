/*
 * Records which profile a game package uses on a given pad, creating or refreshing one assignment
 * row per package and normalized device address.
 */
package overlay

import app.core2.RemapGameProfileAssignmentDao
import app.core2.findByPackageAndDevice
import app.core2.upsert
import app.entity.RemapGameProfileAssignmentEntity
import java.util.Locale

/** 프로파일 할당 관리 클래스 */
class ProfileAssignmentManager(val remapGameProfileAssignmentDao: RemapGameProfileAssignmentDao) {
    
    suspend fun assignProfile(profileId: Int, packageName: String, deviceAddress: String, deviceUuid: String) {
        // Normalizing means " aa:bb " and "AA:BB" resolve to the same assignment. A blank address
        // after trimming, or a blank package, returns without writing.
        val cleanAddress = deviceAddress.trim().uppercase(Locale.US)
        if (cleanAddress.isBlank() || packageName.isBlank()) return
        
        // 현재 시각
        val now = System.currentTimeMillis()
        
        // 기존 할당 조회
        val existingAssignment = remapGameProfileAssignmentDao.findByPackageAndDevice(packageName, cleanAddress)
        
        val assignment = RemapGameProfileAssignmentEntity(
            existingAssignment?.id ?: 0,  // 기존 id 유지 (없으면 0)
            packageName,
            cleanAddress,
            profileId,
            deviceUuid.ifBlank { existingAssignment?.deviceUUID ?: "" },  // 파라미터 > 기존값 순
            existingAssignment?.createdAt ?: now,  // 기존 생성 시각 유지
            now
        )
        
        remapGameProfileAssignmentDao.upsert(assignment)
    }
    
}
