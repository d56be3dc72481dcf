/*
 * A single listener type serves two callbacks of the installed-games screen, selected by the kind
 * passed at construction.
 */
package velrito.profile

import androidx.lifecycle.lifecycleScope
import app.installed.InstalledGameInfo
import com.samsung.android.game.honeyplayplus.gamepad.velrito.ui.InstalledGamesFragment
import kotlinx.coroutines.launch

/**
 * Callbacks of the installed-games screen, chosen by kind: 0 is the back callback (its argument is
 * the OnBackPressedCallback) and pops the screen; any other kind is a game row click (its argument
 * is the InstalledGameInfo) and launches that game.
 */
class OnGameClickListener(
    private val fragment: InstalledGamesFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            // Kind 0 ignores its argument; popBackStack pops the screen asynchronously.
            0 -> fragment.parentFragmentManager.popBackStack()
            else -> {
                val game = arg as InstalledGameInfo
                // launchGame runs in the fragment's lifecycle scope, so it is cancelled if the
                // fragment is destroyed first.
                fragment.lifecycleScope.launch { fragment.launchGame(game.packageName) }
            }
        }
    }
}
