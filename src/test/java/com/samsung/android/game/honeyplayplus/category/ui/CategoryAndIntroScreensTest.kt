/*
 * Exercises two main-menu screens under Robolectric: the category change list, where each
 * launchable app has a game switch backed by SemGameManager's user category hint, and the intro
 * fast-forward switch, whose value travels through SemGameRequester requests. Each test installs
 * apps through the shared helper, opens a screen by clicking its row in MainActivity with
 * permissions settled, and drains the main looper before reading the laid-out rows.
 */
package com.samsung.android.game.honeyplayplus.category.ui

import android.app.CategoryInfoPackageManager
import android.content.pm.*
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.category2.SemGameRequester
import com.samsung.android.game.SemGameManager
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.installLaunchableApp

@RunWith(RobolectricTestRunner::class)
class CategoryAndIntroScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Clears the game manager and installs the category package manager before each test, so hints
     * and apps from one test don't reach the next.
     */
    @Before fun setUp() { SemGameManager.reset(); CategoryInfoPackageManager.install(app) }

    /**
     * The default category -1 puts an app in the list unchecked; category 0 puts it in checked.
     */
    private fun install(pkg: String, label: String, category: Int = -1) = installLaunchableApp(app, pkg, label, category)

    /**
     * Five rounds of a 100 ms sleep and a looper drain, about half a second, let work finishing on
     * other threads post its results back to the main thread.
     */
    private fun idle() = repeat(5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    /** Opens a screen by its main menu row, every permission the notice asks for settled. */
    private fun open(row: Int): Pair<MainActivity, androidx.fragment.app.Fragment> {
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT)
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        // Written with commit, not apply, so the flag is on disk before the activity reads it.
        app.getSharedPreferences("permission_prefs", 0).edit().putBoolean("accessibility_request_shown", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(row).performClick(); idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The primary navigation fragment is the destination the row led to; the !! fails the test
        // if no navigation happened.
        return activity to host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun rows(rv: RecyclerView): List<Pair<String, Boolean>> {
        // The list is measured and laid out at a fixed 1000 by 2000 so its adapter binds rows into
        // children. Only those children are read, each as its label paired with its switch state.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); rv.layout(0, 0, 1000, 2000)
        return (0 until rv.childCount).map { rv.getChildAt(it).let { v -> v.findViewById<TextView>(R.id.tv_app_label).text.toString() to v.findViewById<CompoundButton>(R.id.sw_game_category).isChecked } }
    }

    @Test fun listToggleSearchBackAndReset() {
        install("org.example.zgame", "Zed Game", 0); install("org.example.notes", "Notes")
        val (activity, f) = open(R.id.ll_category_change)
        f as CategoryChangeFragment
        val rv = f.requireView().findViewById<RecyclerView>(R.id.rv_package_list)
        // Notes comes before Zed Game even though it was installed second.
        assertEquals(listOf("Notes" to false, "Zed Game" to true), rows(rv))
        rv.getChildAt(0).findViewById<View>(R.id.sw_game_category).performClick(); idle()
        assertEquals(listOf("Notes" to true, "Zed Game" to true), rows(rv))
        // Turning Notes on writes hint 0, the category that Zed Game was installed with.
        assertEquals(0, SemGameManager.userCategoryHint("org.example.notes"))
        val menu = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        // The search item must sit on the toolbar as an action button, not in the overflow.
        assertTrue((menu.findItem(R.id.menu_category_change_search) as androidx.appcompat.view.menu.MenuItemImpl).isActionButton)
        menu.performIdentifierAction(R.id.menu_category_change_search, 0); idle()
        assertEquals(true, f.searchActive)
        f.binding.searchView.setQuery("zed", false); idle()
        // The lower-case query "zed" matches "Zed Game", so the filter ignores case.
        assertEquals(listOf("Zed Game" to true), rows(rv))
        // With search open, Back only closes the search: search is off, both rows are back and the
        // fragment is still resumed.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(Triple(false, 2, true), Triple(f.searchActive, rows(rv).size, f.isResumed))
        // Only these two flags are compared, so other display options don't affect the check; the
        // custom search bar must be gone.
        val bar = ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_CUSTOM
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, activity.supportActionBar!!.displayOptions and bar)   // the plain bar with its Up arrow again
        // Reset asks for confirmation first; its positive button returns Notes' hint to -1 and
        // unchecks its row.
        menu.performIdentifierAction(R.id.menu_category_change_reset, 0)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals(-1, SemGameManager.userCategoryHint("org.example.notes"))
        assertEquals(listOf("Notes" to false, "Zed Game" to true), rows(rv))
    }

    @Test fun emptyViewWhenNoAppCanChangeAndBackLeaves() {
        val (activity, f) = open(R.id.ll_category_change)
        // No apps are installed in this test, so the list is empty and its empty view shows.
        assertEquals(View.VISIBLE, (f as CategoryChangeFragment).binding.clNoAppsUnclassified.visibility)
        // Without an open search, Back leaves the screen and returns to the main destination.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(R.id.main, (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id)
    }

    @Test fun introFastForwardLoadsTogglesAndKeepsTheValue() {
        // Stores true through the requester before the screen opens, so the switch must show it
        // when it loads.
        SemGameRequester().sendRequest("enable_game_video_speedy", """{"value_bool_1":true}""")
        val first = open(R.id.ll_intro_fast_forward).second.requireView().findViewById<SwitchCompat>(R.id.sw_giff)
        assertEquals(true, first.isChecked)
        first.performClick(); idle()
        // The click must write false back, read here through the get request's JSON.
        assertEquals("""{"value_bool_1":false}""", SemGameRequester().sendRequest("get_game_video_speedy", null))
        // Opening the screen again must load the false that was just stored.
        val again = open(R.id.ll_intro_fast_forward).second.requireView().findViewById<SwitchCompat>(R.id.sw_giff)
        assertEquals(false, again.isChecked)
    }
}
