package com.samsung.android.game.honeyplayplus.gpusetting.ui

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.gpu.GpuSupportChecker
import app.remote.SharedPrefsStore
import com.samsung.android.game.honeyplayplus.R
import com.samsung.gpuwatchapp.ControlPanelStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

// TODO(main menu): once MainActivity and its nav graph exist, open the screen from the main
// menu's GPU row instead of this stand-alone NavHostFragment.
@RunWith(RobolectricTestRunner::class)
class GpuSettingsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: AppCompatActivity
    private lateinit var nav: NavController

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    /** Opens the GPU settings screen with a panel of the given type (null: no panel app). */
    private fun open(type: Int?, updateAvailable: Boolean = true, enabled: Int = 0): ControlPanelStandIn? {
        val panel = type?.let { ControlPanelStandIn.install(app, it) }
        SharedPrefsStore(app).writeInt(if (updateAvailable) 2 else 0, "last_update_check_result_code_com.samsung.gpuwatchapp")
        Settings.Secure.putInt(app.contentResolver, "gpu_control_panel_enabled", enabled)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        nav = host.navController
        nav.graph = nav.createGraph(startDestination = "main") {
            fragment<Fragment>("main")
            fragment<GpuSettingsFragment>("gpu")
        }
        nav.navigate("gpu")
        shadowOf(Looper.getMainLooper()).idle()
        return panel
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    @Test
    fun typeTwoShowsUpdateSwitchAndGametoolsButtonWhichOpensItsPerGameSettings() {
        open(2, enabled = 1)
        waitFor { view<View>(R.id.cl_gpu_settings_enable).visibility == View.VISIBLE }
        assertTrue(view<SwitchCompat>(R.id.sw_gpu_settings_enable).isChecked)
        assertEquals(app.getString(R.string.enabled), view<TextView>(R.id.tv_gpu_settings_enable).text)
        assertEquals(View.VISIBLE, view<View>(R.id.cl_update).visibility)
        assertEquals(app.getString(R.string.description_update_for_supported), view<TextView>(R.id.tv_update).text)
        // The gametools app is absent: its label falls back to the app's own string.
        val gametools = view<TextView>(R.id.tv_open_game_booster_game_settings)
        assertEquals(app.getString(R.string.title_open_game_booster_game_settings, app.getString(R.string.text_game_booster_customizations_for_each_games)), gametools.text)
        gametools.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.samsung.android.game.gametools.setting.ui.SettingGameBoosterMainActivity", intent.component!!.className)
        assertEquals("key_customizations_individual_games", intent.getStringExtra(":settings:fragment_args_key"))
    }

    @Test
    fun typeOneShowsOnlyTheUpdateCardAndItsButtonStartsTheDownload() {
        open(1)
        waitFor { view<View>(R.id.cl_update).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.description_update_for_unsupported), view<TextView>(R.id.tv_update).text)
        assertEquals(View.GONE, view<View>(R.id.cl_gpu_settings_enable).visibility)
        assertEquals(View.GONE, view<View>(R.id.tv_open_game_booster_game_settings).visibility)
        view<View>(R.id.button_update_gpu_control_panel).performClick()
        assertEquals(View.GONE, view<View>(R.id.button_update_gpu_control_panel).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.progress_update).visibility)
    }

    @Test
    fun withoutAnUpdateTheCardStaysHidden() {
        open(1, updateAvailable = false)
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals("gpu", nav.currentDestination?.route)
        assertEquals(View.GONE, view<View>(R.id.cl_update).visibility)
    }

    @Test
    fun unsupportedOrMissingPanelLeavesTheScreen() {
        open(0)
        waitFor { nav.currentDestination?.route == "main" }
        // Without the panel app the bind fails and the type stays -1.
        shadowOf(app).declareComponentUnbindable(ControlPanelStandIn.COMPONENT)
        open(null)
        waitFor { nav.currentDestination?.route == "main" }
    }

    @Test
    fun homeGoesBack() {
        open(2)
        activity.onMenuItemSelected(0, RoboMenuItem(android.R.id.home))
        assertEquals("main", nav.currentDestination?.route)
    }

    @Test
    fun switchingOffAsksAndOnOkWritesTheSettingAndResetsThePanel() {
        val panel = open(2, enabled = 1)!!
        panel.gameSettings["com.example.game"] = "boost"
        waitFor { view<View>(R.id.cl_gpu_settings_enable).visibility == View.VISIBLE }
        view<View>(R.id.cl_gpu_settings_enable).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, Settings.Secure.getInt(app.contentResolver, "gpu_control_panel_enabled"))
        assertEquals(app.getString(R.string.disabled), view<TextView>(R.id.tv_gpu_settings_enable).text)
        waitFor { panel.gameSettings.isEmpty() }
    }

    @Test
    fun cancellingTheDialogKeepsThePanelOnAndSwitchingOnWritesTheSetting() {
        open(2, enabled = 0)
        waitFor { view<View>(R.id.cl_gpu_settings_enable).visibility == View.VISIBLE }
        val switch = view<SwitchCompat>(R.id.sw_gpu_settings_enable)
        switch.performClick()
        assertEquals(1, Settings.Secure.getInt(app.contentResolver, "gpu_control_panel_enabled"))
        switch.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(switch.isChecked)
        assertEquals(1, Settings.Secure.getInt(app.contentResolver, "gpu_control_panel_enabled"))
    }

    @Test
    fun startUpCheckStoresTheSupportedType() {
        ControlPanelStandIn.install(app, 2)
        var done = false
        CoroutineScope(Dispatchers.IO).launch { GpuSupportChecker.check(app); done = true }
        waitFor { done }
        assertEquals(2, GpuSupportChecker.gpuControlPanelSupportedType)
        assertFalse(GpuSupportChecker.gpuControlPanelSupportedType == -1)
    }
}
