package aim.intent

import aimassist.AimAssistAppRepository
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.room.Room
import app.category.AppDataManager
import app.core2.DaoHolder
import com.samsung.android.game.honeyplayplus.data.db.GameDatabase
import com.samsung.android.game.honeyplayplus.data.db.GameDatabase_Impl
import coroutine.support.GameEventManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

// Builds the real repositories for the aim tests. Pending: adjust to the data/device teammates'
// constructors (GameDatabase, AppDataManager, GameEventManager) when they are admitted.

fun newAimAssistAppRepository(ctx: Context): AimAssistAppRepository =
    AimAssistAppRepository(
        DaoHolder(Room.inMemoryDatabaseBuilder(ctx, GameDatabase::class.java).allowMainThreadQueries().build() as GameDatabase_Impl),
        AppDataManager(ctx, null, null),
        ctx,
    )

fun newGameEventManager(ctx: Context) = GameEventManager(ctx, null)

/** An installed game (category game) stored with its aim-assist flag. */
fun seedGame(ctx: Context, repo: AimAssistAppRepository, pkg: String, label: String, enabled: Boolean) {
    val app = ApplicationInfo().apply { packageName = pkg; category = ApplicationInfo.CATEGORY_GAME; nonLocalizedLabel = label }
    shadowOf(ctx.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
    runBlocking { repo.updateAppEnabled(pkg, enabled) }
}
