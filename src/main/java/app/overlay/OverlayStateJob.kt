package app.overlay

/**
 * Overlay state operations for [deviceId].
 * Branches by [kind]:
 * - 0: restores the overlays for the device
 * - 1: returns whether the draft store entry for the device is enabled
 * - else: dispatches [label] for the device
 */
class OverlayStateJob(
    private val kind: Int,
    private val label: Int,
    private val deviceId: String,
    private val overlayManager: OverlayManager,
) {
    suspend fun run(): Any {
        return when (kind) {
            0 -> {
                // Returning Unit keeps the result non-null, as the Any return type requires.
                overlayManager.restoreOverlays(deviceId)
                Unit
            }
            1 -> {
                val usage = overlayManager.draftStore.upsertUsage(deviceId) as app.usage.GameUsageEntity?
                // A null usage entry counts as disabled.
                usage?.isUsed ?: false
            }
            // This branch and the else branch do the same thing, so any kind of 2 or above
            // dispatches.
            2 -> {
                OverlayManager.dispatchForDevice(label, deviceId, overlayManager)
                Unit
            }
            else -> {
                OverlayManager.dispatchForDevice(label, deviceId, overlayManager)
                Unit
            }
        }
    }
}
