package aimassist

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import app.category.AppDataManager
import app.category.model.InstalledApp
import app.core2.AimAssistUpdate
import app.core2.DaoHolder
import app.core2.DatabaseAction
import app.entity.GameEntity
import app.functional.ActionFunction
import app.work2.ContextUtils
import util.text.IdMatcher
import aim.model.AppInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Repository for AimAssist app management operations.
 * Uses suspend functions for Room database operations.
 */
class AimAssistAppRepository(
    private val database: DaoHolder,
    private val installedApps: AppDataManager,
    private val context: Context
) {

    /** Bumped after every write, so that getSortedApps reads the table again. */
    private val changes = MutableStateFlow(0)

    /** The stored installed games with their flag, in the query's label order, after each write. */
    fun getSortedApps(): Flow<List<AppInfo>> = changes.map {
        getInstalledStoredApps().map { AppInfo(it.packageName, it.label, null, it.aimAssistEnabled) }
    }

    /**
     * Initializes game apps in the AimAssist database.
     * Removes entries of uninstalled games, adds any new games and updates labels for existing ones.
     */
    suspend fun initializeGameApps() {
        val tag = "HPP:AimAssistAppRepository"
        // Debug logs appear only on eng and userdebug builds. The warning and info logs below are
        // always emitted.
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d(tag, "initializeGameApps: Initializing game apps in AimAssist DB")
        }

            // Get all game apps from installed apps
        val gameApps = (installedApps.getChangeableApps() as List<InstalledApp>)
            .filter { it.category == 0 }

        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d(tag, "initializeGameApps: Found ${gameApps.size} game apps")
        }

        // Clean up uninstalled apps
        cleanupUninstalledApps(gameApps.map { it.packageName }.toSet())

        // Stale entries are removed before this loop, so the loop only adds or relabels. An entry
        // whose label is unchanged is not written, which keeps its aimAssistEnabled value.
        gameApps.forEach { app ->
            val existingEntry = ContextUtils.execute(IdMatcher(app.packageName, 6), database.database, true, false) as GameEntity?

            if (existingEntry == null) {
                // New game - add with default disabled state
                val newEntry = GameEntity(app.packageName, app.label, false)
                // New games always start disabled until the user turns them on.
                ContextUtils.execute(DatabaseAction(database, newEntry, 0), database.database, false, true)
                if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                    Log.d(tag, "initializeGameApps: Added ${app.label} to AimAssist DB")
                }
            } else if (existingEntry.label != app.label) {
                // Existing game but label changed - update label only
                val updatedEntry = GameEntity(existingEntry.createdAt, System.currentTimeMillis(), existingEntry.packageName, app.label, existingEntry.aimAssistEnabled)
                // The copy keeps aimAssistEnabled, so a rename never resets the user's choice.
                ContextUtils.execute(DatabaseAction(database, updatedEntry, 1), database.database, false, true)
                if (Build.TYPE == "eng" || Build.TYPE == "userdebug")                     Log.d(tag, "initializeGameApps: Updated label for ${app.label}")
            }
            // If entry exists with same label, do nothing (preserve user settings)
        }
        changes.value++
    }

    /**
     * Checks if AimAssist is enabled for a specific app.
     *
     * @param packageName Package name of the app to check
     * @return true if enabled, false otherwise
     */
    suspend fun isAppEnabled(packageName: String): Boolean {
        // A package with no stored entry reads as disabled.
        return (ContextUtils.execute(IdMatcher(packageName, 6), database.database, true, false) as GameEntity?)?.aimAssistEnabled ?: false
    }

    /**
     * Updates AimAssist enabled state for an app.
     * Creates entry if it doesn't exist.
     *
     * @param packageName Package name of the app
     * @param enabled Whether to enable AimAssist for this app
     */
    suspend fun updateAppEnabled(packageName: String, enabled: Boolean) {
        val tag = "HPP:AimAssistAppRepository"
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d(tag, "updateAppEnabled: $packageName = $enabled")
        }

        val existingEntry = ContextUtils.execute(IdMatcher(packageName, 6), database.database, true, false) as GameEntity?

        if (existingEntry != null) {
            // Only the enabled flag and timestamp change. The stored label is left as it was.
            ContextUtils.execute(AimAssistUpdate(enabled, System.currentTimeMillis(), packageName), database.database, false, true)
        } else {
            // Create new entry if it doesn't exist
            // Note: We need app name, but we don't have it from packageName alone
            // Try to get it from PackageManager, fallback to packageName
            val appName = try {
                // Only NameNotFoundException is caught, and then the package name becomes the
                // label.
                context.packageManager.getApplicationInfo(packageName, 0)
                    .let { context.packageManager.getApplicationLabel(it).toString() }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w(tag, "getAppName: App not found for package: $packageName")
                packageName
            }

            // Unlike initializeGameApps, the entry takes the requested value rather than false. A
            // package outside the category-0 game list is dropped by the next cleanup, because
            // that cleanup only keeps game packages.
            val newEntry = GameEntity(packageName, appName, enabled)
            ContextUtils.execute(DatabaseAction(database, newEntry, 0), database.database, false, true)
        }
        changes.value++
    }

    /**
     * Resets all AimAssist settings by clearing the entire database.
     * Use with caution - destructive operation.
     */
    suspend fun resetAllSettings() {
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug")         Log.d("HPP:AimAssistAppRepository", "resetAllSettings: Clearing all AimAssist settings")

        // Every entry is cleared. The next initializeGameApps re-adds installed games, all
        // disabled.
        ContextUtils.execute(ActionFunction(14), database.database, false, true)
        changes.value++
    }

    /**
     * Gets all games that are currently installed on the device.
     * Filters stored AimAssist games to only include those present in InstalledApps.
     *
     * @return List of GameEntity for installed games
     */
    suspend fun getInstalledStoredApps(): List<GameEntity> {
        val allStoredApps = ContextUtils.execute(ActionFunction(13), database.database, true, false) as List<GameEntity>
        val installedAppsSet = (installedApps.getChangeableApps() as List<InstalledApp>)
            .filter { it.category == 0 }
            .map { it.packageName }
            .toSet()

        // Stored entries for packages that are no longer installed games are hidden here but stay
        // stored until cleanup runs.
        return allStoredApps.filter { it.packageName in installedAppsSet }
    }

    /**
     * Removes entries for apps that are no longer installed.
     * Called during initializeGameApps to clean up uninstalled apps.
     *
     * @param installedPackageNames Set of currently installed package names
     */
    suspend fun cleanupUninstalledApps(installedPackageNames: Set<String>) {
        val tag = "HPP:AimAssistAppRepository"
        val allStoredApps = ContextUtils.execute(ActionFunction(13), database.database, true, false) as List<GameEntity>

        // An empty installed set removes every stored entry. For example, if getChangeableApps
        // returns no category-0 apps, the whole table is cleared.
        val uninstalledApps = allStoredApps.filter { it.packageName !in installedPackageNames }

        uninstalledApps.forEach { app ->
            ContextUtils.execute(IdMatcher(app.packageName, 5), database.database, false, true)
            if (Build.TYPE == "eng" || Build.TYPE == "userdebug")             Log.d(tag, "cleanupUninstalledApps: Removed uninstalled app ${app.label} (${app.packageName})")
        }

        // The summary is logged only when at least one entry was removed.
        if (uninstalledApps.isNotEmpty()) {
            Log.i(tag, "cleanupUninstalledApps: Removed ${uninstalledApps.size} uninstalled apps")
        }
    }
}
