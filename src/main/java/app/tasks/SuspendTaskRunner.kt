/*
 * Runs one suspend job picked by kind. For kind 24 it loads every stored game usage on the IO
 * dispatcher and indexes the rows by package name. It then builds the adapter from the games, that
 * index and two listeners bound to the fragment, and installs it on the RecyclerView.
 */
package app.tasks

import app.db.dao.getAllUsages
import app.installed.InstalledGameInfo
import app.ui2.InstalledGamesAdapter
import app.usage.GameUsageEntity
import com.samsung.android.game.honeyplayplus.gamepad.velrito.ui.InstalledGamesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import util.text.OnToggleChangedHandler
import velrito.profile.OnGameClickListener

/**
 * Suspend blocks selected by kind, each run on the scope it is launched in. Kind 24: target is the
 * InstalledGamesFragment and arg its sorted game list; the stored toggles are read and the list is
 * handed to a new InstalledGamesAdapter on the fragment's RecyclerView.
 */
class SuspendTaskRunner(
    private val target: Any?,
    private val arg: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 24 throws IllegalStateException naming the kind.
        when (kind) {
            24 -> {
                val fragment = target as InstalledGamesFragment
                // The element type is unchecked, so a list of the wrong type fails later, not
                // here.
                val games = arg as List<InstalledGameInfo>
                val usages = withContext(Dispatchers.IO) { fragment.gameUsageDao.getAllUsages() }
                val usageMap = LinkedHashMap<String, GameUsageEntity>()
                // LinkedHashMap keeps query order, and a repeated package name keeps its last row.
                for (usage in usages) usageMap[usage.packageName] = usage
                fragment.gamesAdapter = InstalledGamesAdapter(
                    games, usageMap, OnGameClickListener(fragment, 1), OnToggleChangedHandler(fragment)
                )
                // After withContext this runs on the launching scope's dispatcher, which must be
                // the main thread because it touches a view.
                fragment.recyclerView.adapter = fragment.gamesAdapter
            }
            else -> throw IllegalStateException("SuspendTaskRunner kind $kind")
        }
    }
}
