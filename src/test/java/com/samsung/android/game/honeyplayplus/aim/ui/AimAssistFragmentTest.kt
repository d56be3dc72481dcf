/*
 * Drives the aim-assist screen end to end inside MainActivity. openAimAssist resets the game
 * manager, seeds games into the aim-assist repository reached through the app's own graph, and
 * settles permissions so the main menu shows. It then clicks the aim-assist row and waits for the
 * navigation host to show AimAssistFragment. Tests read the RecyclerView rows as label and switch
 * pairs and read stored flags back from the repository on an IO thread. They poll with until
 * because loading and storing finish asynchronously.
 */
package com.samsung.android.game.honeyplayplus.aim.ui

import aim.intent.seedGame
import android.Manifest
import android.app.CategoryInfoPackageManager
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import app.reflection.Logger
import com.samsung.android.game.SemGameManager
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.data.gameevent.GameEventReceiver
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

val app get() = RuntimeEnvironment.getApplication()
/** The app's own object graph, as the game-event receiver reaches it. */
val graph get() = Logger.entryPoint(app, GameEventReceiver.ReceiverEntryPoint::class.java)

/**
 * Polls up to 300 times, idling the main looper and sleeping 10 ms between tries, so the test
 * fails after about three seconds.
 */
fun until(cond: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(10)
    }
    fail("condition not reached")
}

/** Starts the app with its permissions settled and opens the aim-assist row of the main menu. */
fun openAimAssist(vararg games: Pair<String, Boolean?>): AimAssistFragment {
    SemGameManager.reset()
    CategoryInfoPackageManager.install(app)
    games.forEach { (label, on) -> seedGame(app, graph.aimAssistManager().aimAssistAppRepository, "com.game.$label", label, on) }
    // Bluetooth connect, overlay drawing and the accessibility prompt flag are all set before the
    // activity starts, so the until below can see the aim-assist row shown.
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
    ShadowSettings.setCanDrawOverlays(true)
    app.getSharedPreferences("permission_prefs", 0).edit().putBoolean("accessibility_request_shown", true).commit()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    until { activity.findViewById<View>(R.id.ll_aim_assist)?.isShown == true }
    activity.findViewById<View>(R.id.ll_aim_assist).performClick()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    until { host.childFragmentManager.primaryNavigationFragment is AimAssistFragment }
    return host.childFragmentManager.primaryNavigationFragment as AimAssistFragment
}

@RunWith(RobolectricTestRunner::class)
class AimAssistFragmentTest {
    private fun rows(f: AimAssistFragment): List<Pair<String, SwitchCompat>> {
        // The list is laid out by hand at 1000x2000 so that its children exist; only attached rows
        // are returned.
        f.binding.rvGameList.layout(0, 0, 1000, 2000)
        return (0 until f.binding.rvGameList.childCount).map { f.binding.rvGameList.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.tv_app_label).text.toString() to it.findViewById(R.id.sw_aim_enabled) }
    }
    private fun enabled(label: String) = runBlocking(Dispatchers.IO) { graph.aimAssistManager().aimAssistAppRepository.isAppEnabled("com.game.$label") }
    /**
     * Runs a toolbar menu item by id, as a tap on it would.
     */
    private fun AimAssistFragment.menu(id: Int) = (binding.toolbar as Toolbar).menu.performIdentifierAction(id, 0)

    @Test
    fun list_showsInstalledGamesByLabelWithTheirFlags_andASwitchStoresTheFlag() {
        // Stores a flag for a package that is not installed, to check that it is removed when the
        // screen opens.
        runBlocking(Dispatchers.IO) { graph.aimAssistManager().aimAssistAppRepository.updateAppEnabled("com.game.Gone", true) }
        val f = openAimAssist("Bravo" to true, "Alpha" to null)
        until { rows(f).size == 2 }
        assertEquals(false, enabled("Gone")) // a stored game no longer installed is dropped at start
        // Rows are sorted by label, Alpha before Bravo, even though Bravo was seeded first.
        assertEquals(listOf("Alpha" to false, "Bravo" to true), rows(f).map { it.first to it.second.isChecked })
        rows(f)[0].second.performClick()
        until { enabled("Alpha") }
    }

    @Test
    fun noGames_showsTheEmptyNotice() {
        val f = openAimAssist()
        until { f.binding.clNoGamesAvailable.visibility == View.VISIBLE }
    }

    @Test
    fun search_filtersByLabel_backLeavesSearchFirst_andResetClearsTheFlags() {
        val f = openAimAssist("Bravo" to true, "Alpha" to true)
        until { rows(f).size == 2 }
        f.menu(R.id.menu_aim_assist_search)
        until { f.binding.clSearch.visibility == View.VISIBLE }
        assertEquals(false, f.binding.searchView.isIconified) // one tap opens the field itself
        f.binding.searchView.setQuery("alp", false)
        until { rows(f).map { it.first } == listOf("Alpha") }
        // The first back press only closes search: the fragment stays added and all rows return.
        f.requireActivity().onBackPressedDispatcher.onBackPressed()
        until { f.binding.clSearch.visibility == View.GONE && rows(f).size == 2 }
        assertEquals(true, f.isAdded)

        f.menu(R.id.menu_aim_assist_reset)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { !enabled("Alpha") && !enabled("Bravo") && rows(f).size == 2 && rows(f).none { it.second.isChecked } }
        // With search closed, back now leaves the screen.
        f.requireActivity().onBackPressedDispatcher.onBackPressed()
        until { !f.isAdded }
    }
}
