/*
 * Handles a change of a row's switch: it updates the adapter's toggle state, rebuilds the game's
 * GameUsage entity from the one the adapter holds, and writes it on the IO dispatcher in the
 * fragment's lifecycle scope.
 */
package util.text

import androidx.lifecycle.lifecycleScope
import app.db.dao.insertUsage
import app.installed.InstalledGameInfo
import app.usage.GameUsageEntity
import com.samsung.android.game.honeyplayplus.gamepad.velrito.ui.InstalledGamesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The touch-remapping switch of one game row was flipped: the adapter keeps the new state and the
 * GameUsage row of the game is written with it.
 */
class OnToggleChangedHandler(private val fragment: InstalledGamesFragment) : (Any?, Any?) -> Unit {

    override fun invoke(game: Any?, checked: Any?) {
        // Both arguments are cast without a check; an argument of the wrong type throws
        // ClassCastException.
        val info = game as InstalledGameInfo
        val adapter = fragment.gamesAdapter
        adapter.updateGameToggle(info.packageName, checked as Boolean)
        // The row keeps the adapter's timestamps and state, under the label the list shows.
        val kept = adapter.gameUsageMap[info.packageName] as GameUsageEntity
        // The adapter's map must already hold an entry for the package, because casting a missing
        // entry fails before this line.
        val usage = GameUsageEntity(kept.createdAt, kept.updatedAt, info.packageName, info.appName, kept.isUsed)
        // The adapter is updated first, on the caller's thread; the database write runs later and
        // is cancelled along with the fragment's lifecycle.
        fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.gameUsageDao.insertUsage(usage) }
    }
}
