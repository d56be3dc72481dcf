package app.overlay

import kotlin.collections.emptyList

/**
 * Saves profile data to the overlay draft repository.
 * When [enabled] is `false`, writes the draft via `writeDraft`; when `true`, saves it
 * via `saveDraft` with an empty list.
 */
class ProfileSaveJob(
    private val enabled: Boolean,
    private val overlayManager: OverlayManager,
    private val deviceId: String,
    private val slot: Int,
    private val profileName: String,
    private val profileType: String,
) {
    suspend fun run() {
        // The two repository calls take slot and deviceId in opposite order, so keep each call's
        // argument order as written.
        if (!enabled) {
            overlayManager.overlayDraftRepository.writeDraft(slot, deviceId, profileName, profileType)
        } else {
            // An empty list here means the draft is saved with no profiles.
            overlayManager.overlayDraftRepository.saveDraft(
                slot, deviceId, profileName, profileType,
                emptyList(),
            )
        }
    }
}
