package com.samsung.android.game.honeyplayplus.gpusetting.ui

import android.Manifest
import android.content.DialogInterface
import android.content.pm.*
import android.os.Looper
import android.os.SemSystemProperties
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import app.gpu.GpuSupportChecker
import app.remote.SharedPrefsStore
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity
import com.samsung.gpuwatchapp.ControlPanelStandIn
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.*
import standins.UpdateServerStandIn

/** The GPU settings screen and the CPU & GPU row, opened from the main menu. */
@RunWith(RobolectricTestRunner::class)
class GpuSettingsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Package key for the control-panel app, used in its update-check preference key and as the
     * update server's release key.
     */
    private val gpuWatch = "com.samsung.gpuwatchapp"
    private lateinit var activity: MainActivity

    @After fun clear() = SemSystemProperties.set("ro.build.version.oneui", null)

    /**
     * Polls for up to 5 s of wall time, idling the main looper every 5 ms. The final assert makes
     * a timeout fail here instead of letting the test continue in the wrong state.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertTrue(condition())
    }

    /**
     * Looked up afresh on each call because activity is reassigned whenever menu() builds a new
     * one.
     */
    private fun nav() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The main menu (the start's panel type, 2, is in) with the gametools app and a panel of [type]. */
    private fun menu(type: Int, updateAvailable: Boolean = true, enabled: Int = 0): ControlPanelStandIn {
        val prefs = SharedPrefsStore(app)
        // Code 2 is what the screen treats as an update being available (the update card shows),
        // and 0 hides the card.
        prefs.writeInt(if (updateAvailable) 2 else 0, "last_update_check_result_code_$gpuWatch")
        // Seeds the switch state: 1 shows the switch checked with the enabled label, and 0 shows
        // it off.
        Settings.Secure.putInt(app.contentResolver, "gpu_control_panel_enabled", enabled)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            // Without the gametools package the main menu hides both GPU rows, so nothing could be
            // clicked.
            packageName = "com.samsung.android.game.gametools"; applicationInfo = ApplicationInfo().also { it.packageName = packageName } })
        // These settle every permission the main menu's notice asks for, so the menu stays in
        // front instead of sending the user to a permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        ShadowSettings.setCanDrawOverlays(true)
        app.getSharedPreferences("permission_prefs", 0).edit().putBoolean("accessibility_request_shown", true).commit()
        // Installed before the activity is built, so the menu reads this panel's type when it
        // creates its rows.
        val panel = ControlPanelStandIn.install(app, type)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return panel
    }

    /** Opens the screen through the main menu's GPU row. */
    private fun open(type: Int, updateAvailable: Boolean = true, enabled: Int = 0) = menu(type, updateAvailable, enabled).also {
        // The row has no click listener until the menu has set it up, so a click before that would
        // do nothing.
        waitFor { view<View>(R.id.gpu_settings_menu).hasOnClickListeners() }
        view<View>(R.id.gpu_settings_menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.gpu_settings, nav().currentDestination?.id)
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    @Test
    fun typeTwoShowsUpdateSwitchAndGametoolsButtonWhichOpensItsPerGameSettings() {
        // enabled = 1 gives a checked switch, and the default updateAvailable = true shows the
        // update card with the text for supported devices.
        open(2, enabled = 1)
        waitFor { view<View>(R.id.cl_gpu_settings_enable).visibility == View.VISIBLE }
        assertTrue(view<SwitchCompat>(R.id.sw_gpu_settings_enable).isChecked)
        assertEquals(app.getString(R.string.enabled), view<TextView>(R.id.tv_gpu_settings_enable).text)
        assertEquals(View.VISIBLE, view<View>(R.id.cl_update).visibility)
        assertEquals(app.getString(R.string.description_update_for_supported), view<TextView>(R.id.tv_update).text)
        // The gametools app holds no such string: its label falls back to the app's own string.
        val gametools = view<TextView>(R.id.tv_open_game_booster_game_settings)
        // The title is a format string, filled here with the app's own fallback string.
        assertEquals(app.getString(R.string.title_open_game_booster_game_settings, app.getString(R.string.text_game_booster_customizations_for_each_games)), gametools.text)
        gametools.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.samsung.android.game.gametools.setting.ui.SettingGameBoosterMainActivity", intent.component!!.className)
        // The settings activity is opened with an argument key pointing at the per-game
        // customizations entry.
        assertEquals("key_customizations_individual_games", intent.getStringExtra(":settings:fragment_args_key"))
        // The toolbar's home item must pop the screen back to the main menu.
        activity.onMenuItemSelected(0, RoboMenuItem(android.R.id.home))
        assertEquals(R.id.main, nav().currentDestination?.id)
    }

    @Test
    fun typeOneShowsOnlyTheUpdateCardAndAFailedDownloadGivesTheButtonBack() {
        // Type 1 with an update available: only the update card, with the text for unsupported
        // devices.
        open(1)
        waitFor { view<View>(R.id.cl_update).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.description_update_for_unsupported), view<TextView>(R.id.tv_update).text)
        assertEquals(View.GONE, view<View>(R.id.cl_gpu_settings_enable).visibility)
        assertEquals(View.GONE, view<View>(R.id.tv_open_game_booster_game_settings).visibility)
        UpdateServerStandIn.install().releases[gpuWatch] = UpdateServerStandIn.Release(9, "9.0", "apk".toByteArray(), "sig")
        view<View>(R.id.button_update_gpu_control_panel).performClick()
        // The click swaps the button for the progress bar at once, before any download work has
        // run.
        assertEquals(View.GONE, view<View>(R.id.button_update_gpu_control_panel).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.progress_update).visibility)
        // The server's APK is downloaded to the app's files, but it carries no signature: the update fails.
        waitFor { view<View>(R.id.button_update_gpu_control_panel).visibility == View.VISIBLE }
        // The downloaded bytes land as GpuWatch.apk in the app's external files directory, even
        // though the update then fails.
        assertEquals("apk", java.io.File(app.getExternalFilesDir(null), "GpuWatch.apk").readText())
        assertEquals(app.getString(R.string.failed_to_download), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutAnUpdateTheCardStaysHiddenAndUnsupportedLeavesTheScreen() {
        // With code 0 stored, the update card stays GONE even for a supported panel.
        open(2, updateAvailable = false)
        waitFor { view<View>(R.id.cl_gpu_settings_enable).visibility == View.VISIBLE }
        assertEquals(View.GONE, view<View>(R.id.cl_update).visibility)
        // Swaps the panel to type 0 while the screen is open, so the next visit sees an
        // unsupported panel.
        ControlPanelStandIn.install(app, 0)
        nav().navigateUp(); shadowOf(Looper.getMainLooper()).idle()
        waitFor { view<View>(R.id.gpu_settings_menu).hasOnClickListeners() }
        view<View>(R.id.gpu_settings_menu).performClick()
        // For type 0 the screen is entered and then navigates back to the main menu, which happens
        // asynchronously, so the destination is polled.
        waitFor { nav().currentDestination?.id == R.id.main }
    }

    @Test
    fun switchingOnWritesTheSettingOffAsksCancelKeepsItAndOkWritesAndResetsThePanel() {
        val panel = open(2, enabled = 0)
        // A per-game entry is seeded so the panel reset after switching off can be seen emptying
        // it.
        panel.gameSettings["com.example.game"] = "boost"
        waitFor { view<View>(R.id.cl_gpu_settings_enable).visibility == View.VISIBLE }
        val switch = view<SwitchCompat>(R.id.sw_gpu_settings_enable)
        switch.performClick()
        // Switching on writes the setting straight away, with no confirmation dialog.
        assertEquals(1, Settings.Secure.getInt(app.contentResolver, "gpu_control_panel_enabled"))
        // Turning the setting off goes through the row, which raises an AlertDialog. The chosen
        // button is pressed and the looper idled so its handler runs.
        fun offAnd(button: Int) {
            view<View>(R.id.cl_gpu_settings_enable).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        offAnd(DialogInterface.BUTTON_NEGATIVE)
        // Cancel leaves both the switch and the stored setting on.
        assertEquals(true to 1, switch.isChecked to Settings.Secure.getInt(app.contentResolver, "gpu_control_panel_enabled"))
        offAnd(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, Settings.Secure.getInt(app.contentResolver, "gpu_control_panel_enabled"))
        assertEquals(app.getString(R.string.disabled), view<TextView>(R.id.tv_gpu_settings_enable).text)
        // The panel's per-game settings are cleared in the background after OK, so this is polled
        // rather than asserted directly.
        waitFor { panel.gameSettings.isEmpty() }
    }

    @Test
    fun cpuAndGpuRowFromOneUi85OpensTheGametoolsActivity() {
        // At a oneui value of 80500 the menu shows the combined CPU & GPU row and hides the
        // standalone GPU row.
        SemSystemProperties.set("ro.build.version.oneui", "80500")
        menu(2)
        waitFor { view<View>(R.id.ll_cpu_and_gpu_settings).hasOnClickListeners() }
        assertEquals(View.GONE, view<View>(R.id.ll_gpu_settings).visibility)
        // The stored code 2 from menu() makes the row's button read as an update prompt.
        assertEquals(app.getString(R.string.text_update_gpu_control_panel), view<android.widget.Button>(R.id.cpu_gpu_button).text.toString())
        view<View>(R.id.ll_cpu_and_gpu_settings).performClick()
        assertEquals("com.samsung.android.game.gametools.ui.plus.GameBoosterPlusActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun mainOptionsMenuOpensPermissionsWhoseHomeComesBackAndCredits() {
        menu(2)
        // Sends the item through the activity's menu handling, as a toolbar tap would, then idles
        // so navigation completes.
        fun select(item: Int) = activity.onMenuItemSelected(0, RoboMenuItem(item)).also { shadowOf(Looper.getMainLooper()).idle() }
        select(R.id.menu_main_permission)
        assertEquals(R.id.app_permissions, nav().currentDestination?.id)
        // Home returns to the main menu first, so the information item is chosen from there rather
        // than from the permissions screen.
        select(android.R.id.home)
        select(R.id.menu_main_information)
        assertEquals(R.id.credits, nav().currentDestination?.id)
    }
}
