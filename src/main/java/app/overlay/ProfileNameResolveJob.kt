package app.overlay

import com.samsung.android.game.honeyplayplus.R

/**
 * Resolves the profile name from the profile repository for a given slot + device address
 * (falling back to the default profile name), then syncs the overlay draft.
 */
class ProfileNameResolveJob(
    private val overlayManager: OverlayManager,
    private val slot: Int,
    private val deviceId: String,
    private val gameTitle: String,
    private val profileKey: String,
    private val profileType: String,
    private val profileTitle: String,
) {
    suspend fun run(): Any? {
        // The default name is used only when the repository returns null; the slot number is
        // passed into the string format.
        val resolved = overlayManager.profileRepository.getProfileNameByAddress(slot, deviceId) ?: run {
            overlayManager.context.getString(R.string.overlay_default_profile_name, slot)
        }
        // Fold state is read fresh on every run, so the draft matches the current posture.
        return overlayManager.overlayDraftRepository.syncOverlayDraft(
            slot, deviceId, gameTitle, resolved, profileKey,
            profileTitle, profileType, overlayManager.detectFoldState() ?: "",
        )
    }
}
