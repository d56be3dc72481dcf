/*
 * Saves a slot's overlay draft through the manager's draft repository.
 */
package app.overlay

/**
 * Saves a draft together with an explicit profile list.
 */
class ProfileListSaveJob(
    private val overlayManager: OverlayManager,
    private val deviceId: String,
    private val slot: Int,
    private val profileName: String,
    private val profileType: String,
    private val profiles: ArrayList<Any?>,
) {
    suspend fun run() {
        // filterIsInstance drops nulls and other types, so a list of only nulls saves as empty.
        overlayManager.overlayDraftRepository.saveDraft(
            slot, deviceId, profileName, profileType,
            profiles.filterIsInstance<app.entity.OverlayMappingEntity>(),
        )
    }
}
