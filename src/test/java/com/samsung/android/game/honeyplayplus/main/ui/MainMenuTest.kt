/*
 * Checks the main menu's rows against device properties and installed packages, and where each row
 * navigates. open() settles every permission so the menu stays, builds a new MainActivity and
 * idles for posted setup. The GPU rows need the gametools package and then depend on the oneui
 * property, and a CN country code hides two rows. Properties set by a test are cleared afterwards.
 * The last test checks that the activity and the menu fragment share the same injected repository
 * and view model instances.
 */
package com.samsung.android.game.honeyplayplus.main.ui

import android.Manifest
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.SemSystemProperties
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.samsung.android.game.honeyplayplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standins.StartShadowApplication
import org.robolectric.Shadows.shadowOf

/** The main menu: which rows show on which device, and where each row leads. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartShadowApplication::class])
class MainMenuTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clear() {
        SemSystemProperties.set("ro.csc.countryiso_code", null)
        SemSystemProperties.set("ro.build.version.oneui", null)
    }

    private fun open(): MainActivity {
        // Every permission the notice asks for is settled, so the menu stays.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        app.getSharedPreferences("permission_prefs", 0).edit().putBoolean("accessibility_request_shown", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Five passes of 50 ms real sleep plus a looper idle give background setup time to post
        // its row visibility.
        repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        return activity
    }

    private fun MainActivity.row(id: Int) = findViewById<View>(id).visibility
    private fun MainActivity.nav() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Adds only a minimal package entry, which is enough for the menu to count the gametools app
     * as present.
     */
    private fun installGameTools() = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.samsung.android.game.gametools"
        applicationInfo = ApplicationInfo().also { it.packageName = packageName }
    })

    @Test
    fun gpuRowsFollowTheGameToolsAppAndOneUiVersion() {
        // Without the gametools package both GPU rows are hidden, whatever the oneui value.
        open().run {
            assertEquals(View.GONE, row(R.id.ll_gpu_settings))
            assertEquals(View.GONE, row(R.id.ll_cpu_and_gpu_settings))
        }
        installGameTools()
        // At 80500 the standalone GPU row is hidden in favour of the combined row, and at 80000 it
        // is the combined row that is hidden.
        SemSystemProperties.set("ro.build.version.oneui", "80500")
        assertEquals(View.GONE, open().row(R.id.ll_gpu_settings))
        SemSystemProperties.set("ro.build.version.oneui", "80000")
        assertEquals(View.GONE, open().row(R.id.ll_cpu_and_gpu_settings))
    }

    @Test
    fun chinaHidesCategoryAndIntroFastForward() {
        // With a CN country code the category and intro rows are hidden while aim assist stays
        // visible.
        SemSystemProperties.set("ro.csc.countryiso_code", "CN")
        open().run {
            assertEquals(View.GONE, row(R.id.ll_category_change))
            assertEquals(View.GONE, row(R.id.ll_intro_fast_forward))
            assertEquals(View.VISIBLE, row(R.id.ll_aim_assist))
        }
    }

    @Test
    fun rowsLeadToTheirScreens() {
        for ((row, destination) in listOf(
            R.id.ll_gamepad_remapping to R.id.paired_game_pads,
            R.id.ll_category_change to R.id.category_change,
            R.id.ll_gamepad_touch_remapping to R.id.installedGamesFragment,
            R.id.ll_intro_fast_forward to R.id.introfastforwardFragment,
            R.id.ll_aim_assist to R.id.aim_assist,
        )) {
            // A fresh activity for each pair, because every click leaves the menu for another
            // destination.
            val activity = open()
            activity.findViewById<View>(row).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(destination, activity.nav().currentDestination!!.id)
        }
    }

    @Test
    fun theGraphHandsOneRepositoryAndOneActivityViewModelToActivityAndMenu() {
        val activity = open()
        // The primary navigation fragment of the host's child manager is the destination fragment
        // currently shown, here the menu.
        val menu = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MainFragment
        // assertSame needs the same instance, not merely equal ones, to prove one object is
        // shared.
        assertSame(activity.permissionStateHelper, menu.remoteRepository)
        assertSame(activity.getViewModel(), menu.remapViewModel)
    }
}
