/*
 * Opens the main menu's overflow screens (app permissions, credits and the license reached from
 * credits) through the real MainActivity. openFromMenu settles every permission, stores an
 * update-check result and clicks the overflow item. Tests then check the navigation destination
 * and the views. The stored result decides what credits shows: 2 gives an underlined store link, 1
 * appends an already-updated line to the version, and the default -1 shows the version alone.
 */
package com.samsung.android.game.honeyplayplus.main.ui

import android.Manifest
import android.content.Intent
import android.graphics.Paint
import android.os.Looper
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.remote.SharedPrefsStore
import com.google.android.material.appbar.AppBarLayout
import com.samsung.android.game.honeyplayplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The main menu's overflow screens: app permissions, credits and, from credits, the license. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Five passes of 20 ms real sleep followed by a looper idle, so posted navigation and
     * background results land.
     */
    private fun idle() = repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
    /**
     * Reads the current navigation destination id, which fails fast with a null-pointer error if
     * the graph has none.
     */
    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id

    /** The main menu with every permission settled, then the overflow item. */
    private fun openFromMenu(item: Int, updateResult: Int = -1): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        ShadowSettings.setCanDrawOverlays(true)
        app.getSharedPreferences("permission_prefs", 0).edit().putBoolean("accessibility_request_shown", true).commit()
        // The key is built from the app's own package name, so this result controls the credits
        // screen's update state.
        SharedPrefsStore(app).writeInt(updateResult, "last_update_check_result_code_${app.packageName}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        // Clicks the overflow item through the shadow, which routes it to the activity's
        // options-menu handling.
        shadowOf(activity).clickMenuItem(item)
        idle()
        return activity
    }

    @Test
    fun appPermissionsOpensFromTheMenuAndUpAndBackReturn() {
        val activity = openFromMenu(R.id.menu_main_permission)
        assertEquals(R.id.app_permissions, activity.destination())
        // The permissions screen sets its own action bar title.
        assertEquals(app.getString(R.string.title_app_permissions), activity.supportActionBar!!.title)
        // clickMenuItem returns true only when the home item was handled.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home))
        assertEquals(R.id.main, activity.destination())
        shadowOf(activity).clickMenuItem(R.id.menu_main_permission)
        idle()
        // System back from the permissions screen also returns to the main menu.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.main, activity.destination())
    }

    @Test
    fun creditsShowsTheTeamVersionAndTheUpdateLinkOnlyForResultTwo() {
        val activity = openFromMenu(R.id.menu_main_information, updateResult = 2)
        assertEquals(R.id.credits, activity.destination())
        val team = activity.findViewById<RecyclerView>(R.id.rv_members_list)
        // The team list has nine entries, and the first row shows the member name string asserted
        // below.
        assertEquals(9, team.adapter!!.itemCount)
        assertEquals(app.getString(R.string.credit_member_name_ktw), team.getChildAt(0).findViewById<TextView>(R.id.tv_member_name).text)
        val update = activity.findViewById<TextView>(R.id.tv_app_update)
        assertEquals(View.VISIBLE, update.visibility)
        // The link is underlined through the paint flags, so the flag bit is masked out and
        // checked.
        assertTrue(update.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
        update.performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The click opens a store deep link for this package with a source query, plus a type
        // extra of cover.
        assertTrue(store.dataString!!.startsWith("samsungapps://ProductDetail/${app.packageName}/?source="))
        assertEquals("cover", store.getStringExtra("type"))

        // Result 1 hides the link and instead appends a newline and the already-updated string to
        // the version text.
        openFromMenu(R.id.menu_main_information, updateResult = 1).run {
            assertEquals(View.GONE, findViewById<View>(R.id.tv_app_update).visibility)
            assertTrue(findViewById<TextView>(R.id.tv_app_version).text.endsWith("\n" + app.getString(R.string.already_updated)))
        }
        // With no stored result (the default of -1) the version text is exactly the version name,
        // with nothing appended.
        openFromMenu(R.id.menu_main_information).run {
            assertEquals(View.GONE, findViewById<View>(R.id.tv_app_update).visibility)
            assertEquals("2.0.00.29", findViewById<TextView>(R.id.tv_app_version).text.toString())
        }
    }

    @Test
    fun creditsHeadersFadeAsTheAppBarCollapses() {
        val activity = openFromMenu(R.id.menu_main_information)
        val expanded = activity.findViewById<View>(R.id.cl_header_collapsing_app_bar)
        val collapsed = activity.findViewById<View>(R.id.cl_header_tool_bar)
        // Collapses without animation (second argument false), so the offset listener sets the
        // final alphas after one idle.
        activity.findViewById<AppBarLayout>(R.id.app_bar).setExpanded(false, false)
        idle()
        assertEquals(0f, expanded.alpha)
        assertEquals(1f, collapsed.alpha)
    }

    @Test
    fun theLicenseLinkShowsTheLicenseAsHtmlWithClickableLinks() {
        val activity = openFromMenu(R.id.menu_main_information)
        activity.findViewById<View>(R.id.tv_open_source_license).performClick()
        idle()
        assertEquals(R.id.license, activity.destination())
        val text = activity.findViewById<TextView>(R.id.tv_license)
        assertTrue(text.text.toString().contains("Apache License"))
        // The license source's literal backslash-r-backslash-n sequences must not survive into the
        // rendered text.
        assertFalse(text.text.toString().contains("\\r\\n"))
        // single() fails unless the text holds exactly one URLSpan.
        val links = (text.text as Spanned).getSpans(0, text.text.length, URLSpan::class.java)
        assertEquals("https://www.apache.org/licenses/LICENSE-2.0", links.single().url)
        // Without LinkMovementMethod the spans would render but not respond to taps.
        assertTrue(text.movementMethod is LinkMovementMethod)
    }
}
