/*
 * Suspend wrappers through which checkAndRestoreProfile asks the fragment's overlayManager for
 * slot state and a free profile id.
 */
package velrito.profile

import com.samsung.android.game.honeyplayplus.gamepad.velrito.ui.InstalledGamesFragment

suspend fun InstalledGamesFragment.awaitSlotsEnabled(): Boolean {
    return overlayManager.areAllSlotsEnabled()
}

suspend fun InstalledGamesFragment.findFreeProfile(): Int? {
    return overlayManager.findFreeProfileId()
}
