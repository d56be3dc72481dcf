/*
 * Checks the touch-remapping game list against a package manager that reports app categories: one
 * game and one non-game are installed, and only the game gets a row. Flipping that row's switch
 * must leave a usage record in the controller-mapping database that is marked used and carries the
 * game's label. Clicking the row itself must start the game's activity. That click must also set
 * the game as the mapping helper's current package, with the profile id matching the
 * OverlayProfile row stored for that package.
 */
package com.samsung.android.game.honeyplayplus.gamepad.velrito.ui

import android.app.CategoryInfoPackageManager
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.widget.Switch
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.reflection.Logger
import app.usage.GameUsageEntity
import com.samsung.android.game.honeyplayplus.data.gameevent.GameEventReceiver
import com.samsung.android.game.SemGameManager
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.installLaunchableApp
import org.robolectric.annotation.Config
import standins.StartShadowApplication

/** The touch-remapping game list: only games are listed, and a row's switch is stored per game. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartShadowApplication::class])
class InstalledGamesScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each app is installed with a launchable entry under the given label, and its category
     * decides whether the screen counts it as a game.
     */
    private fun install(pkg: String, label: String, category: Int) = installLaunchableApp(app, pkg, label, category)

    /**
     * Pumps the main looper ten times with 20 ms of real sleep between passes, about 200 ms in
     * all. Work finished on background threads then gets its posted results run before the next
     * assertion.
     */
    private fun idle() = repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun listsTheGamesAndStoresASwitchedToggle() {
        SemGameManager.reset()
        CategoryInfoPackageManager.install(app)
        install("org.example.zgame", "Zed Game", ApplicationInfo.CATEGORY_GAME)
        // The CATEGORY_UNDEFINED app is the negative case: the single-row count below fails if
        // non-games leak into the list.
        install("org.example.notes", "Notes", ApplicationInfo.CATEGORY_UNDEFINED)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(R.id.installedGamesFragment)
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewGames)
        // An unattached RecyclerView creates no children until it is measured and laid out. The
        // fixed 1000 by 2000 box makes it bind its first row, so getChildAt(0) is not null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals("Zed Game", row.findViewById<TextView>(R.id.textGameName).text.toString())
        row.findViewById<Switch>(R.id.switchGameToggle).performClick()
        idle()
        // Reads the row back by package name through upsertUsage, after the click has had time to
        // write it from a coroutine.
        val stored = runBlocking { ControllerMappingDatabase.getInstance(app).profileDao().upsertUsage("org.example.zgame") } as GameUsageEntity
        assertTrue(stored.isUsed)
        assertEquals("Zed Game", stored.appName)

        row.performClick()                                    // launch: the game starts, then its session is recorded
        // Forty steps of 100 ms of looper time plus 10 ms of real sleep give about 4 s of
        // simulated time. Delayed posts from the launch and the background session write both
        // finish within it.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(10) }
        assertEquals("org.example.zgame", shadowOf(activity).nextStartedActivity.component!!.packageName)
        // The helper comes from the receiver's entry point, so it is the same one the launch path
        // wrote to.
        val om = Logger.entryPoint(app, GameEventReceiver.ReceiverEntryPoint::class.java).controllerMappingHelper()
        assertEquals("org.example.zgame", om.currentGamePackage)
        // Raw SQL against the OverlayProfile table confirms that a profile row was persisted, not
        // just held in memory.
        ControllerMappingDatabase.getInstance(app).openHelper.readableDatabase.query(
            "SELECT profileId FROM OverlayProfile WHERE packageName = 'org.example.zgame'").use {
            assertTrue(it.moveToFirst()); assertEquals(om.currentProfileId, it.getInt(0))
        }
    }
}
