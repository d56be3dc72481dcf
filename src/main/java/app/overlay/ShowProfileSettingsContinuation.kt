/*
 * Collects the game's label, the active slot, other controllers and ten profile entries, then
 * opens the profile select dialog with them on the main thread. A missing package name or device
 * address stops early with a warning, and any exception is only logged.
 */
package app.overlay

import android.util.Log
import app.ui.overlay.ProfileItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Profile settings overlay.
 * Builds the profile list for the current game and device and shows it.
 */
suspend fun OverlayManager.showProfileSettingsOverlay(): Unit = coroutineScope {
    try {
        val packageName = resolvePackageName()
        val deviceAddress = resolveDeviceAddress()
        if (packageName == null || deviceAddress == null) {
            Log.w(
                "HPP:OverlayManager",
                "showProfileSettingsOverlay: packageName or deviceAddress is null",
            )
            return@coroutineScope
        }

        // A null current profile id is shown as slot 1.
        val currentSlot = currentProfileId ?: 1
        // Falls back to the package name if the app label can't be read
        val gameName = try {
            val pm = context.packageManager
            val info = pm.getApplicationInfo(packageName, 0)
            pm.getApplicationLabel(info).toString()
        } catch (e: Exception) { packageName }

        // The device in use is left out of the controller list.
        val controllers = devicesExcludingAddress(deviceAddress)

        // Build profiles list
        val profiles = (1..10).map { id ->
            val name = fetchProfileName(id)
            // One read serves both the top names and the item's mask.
            val mask = saveProfile(id)

            ProfileItem(
                id,
                name,
                loadTopNames(id, mask),
                mask,
                ProfileClickAction(id, deviceAddress, this@showProfileSettingsOverlay),
            )
        }

        // Only the dialog call switches to Main; the reads above run on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            this@showProfileSettingsOverlay.showProfileSelectDialog(
                gameName,
                currentSlot,
                profiles,
                controllers,
                deviceAddress,
            )
        }

    } catch (e: Exception) {
        Log.e("HPP:OverlayManager", "showProfileSettingsOverlay: Failed", e)
    }
}
