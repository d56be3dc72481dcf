/*
 * Test factories for the aim tests. They build an AimAssistAppRepository over a fresh in-memory
 * Room database with AppDataManager's category chain, build a GameEventManager, and provide a
 * seeding helper that installs a launchable game package and can store its flag.
 */
package aim.intent

import aimassist.AimAssistAppRepository
import android.app.CategoryInfoPackageManager
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.room.Room
import app.category.AppDataManager
import app.category.PackageCategoryInfoGetter
import app.category.PackageCategoryInfoManager
import app.category2.AppCategoryReader
import app.category2.SemGameRequester
import app.core2.DaoHolder
import app.profile2.ProfileHolder
import app.remote.GosBindingManager
import com.samsung.android.game.SemGameManager
import com.samsung.android.game.honeyplayplus.data.db.GameDatabase
import com.samsung.android.game.honeyplayplus.data.db.GameDatabase_Impl
import coroutine.support.GameEventManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import standins.installLaunchableApp

// Builds the real repositories for the aim tests, wired as the object graph wires them.

fun newAimAssistAppRepository(ctx: Context): AimAssistAppRepository {
    // Resets SemGameManager and installs the category package manager on the context before any
    // getter reads them, so each repository starts from the same state.
    SemGameManager.reset()
    CategoryInfoPackageManager.install(ctx)
    val getter = PackageCategoryInfoGetter(ctx, AppCategoryReader(ctx))
    // Each call gets its own in-memory database, so repositories never share rows; the same getter
    // goes to both the rules and AppDataManager.
    return AimAssistAppRepository(
        DaoHolder(Room.inMemoryDatabaseBuilder(ctx, GameDatabase::class.java).build() as GameDatabase_Impl),
        AppDataManager(ctx, PackageCategoryInfoManager(ctx, ProfileHolder(ctx, SemGameRequester()), getter), getter),
        ctx,
    )
}

fun newGameEventManager(ctx: Context) = GameEventManager(ctx, GosBindingManager(ctx))

/** An installed, launchable game (category game) stored with its aim-assist flag (null: not stored). */
fun seedGame(ctx: Context, repo: AimAssistAppRepository, pkg: String, label: String, enabled: Boolean?) {
    installLaunchableApp(ctx, pkg, label, ApplicationInfo.CATEGORY_GAME)
    // runBlocking on the IO dispatcher makes sure the flag is stored before seedGame returns.
    if (enabled != null) runBlocking(Dispatchers.IO) { repo.updateAppEnabled(pkg, enabled) }
}
