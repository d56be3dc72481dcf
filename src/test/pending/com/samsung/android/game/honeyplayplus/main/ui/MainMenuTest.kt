// Pending and NOT YET RUN (no stand-in could replace MainFragment's own wiring): needs MainFragment
// and MainActivity to compile (see LaunchTest's note), plus RemoteRepository.getGamepadVersion and
// getPermissionGranted (device), ProfileCoroutine/SuspendLambdaBlock/CpuGpuMenuLambda (GPU), MenuCallbacks,
// DispatchFunction, CoroutineBlock and the application in the manifest. Rows that hang on the GOS and
// SemGameManager stand-ins (touch remapping: gamepad version; intro fast-forward: get_game_video_speedy)
// get their cases once those stand-ins answer those commands.
package com.samsung.android.game.honeyplayplus.main.ui

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.SemSystemProperties
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.samsung.android.game.honeyplayplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main menu: which rows show on which device, and where each row leads. */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clear() {
        SemSystemProperties.set("ro.csc.countryiso_code", null)
        SemSystemProperties.set("ro.build.version.oneui", null)
    }

    private fun open(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        return activity
    }

    private fun MainActivity.row(id: Int) = findViewById<View>(id).visibility
    private fun MainActivity.nav() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun installGameTools() = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.samsung.android.game.gametools"
        applicationInfo = ApplicationInfo().also { it.packageName = packageName }
    })

    @Test
    fun gpuRowsFollowTheGameToolsAppAndOneUiVersion() {
        open().run {
            assertEquals(View.GONE, row(R.id.ll_gpu_settings))
            assertEquals(View.GONE, row(R.id.ll_cpu_and_gpu_settings))
        }
        installGameTools()
        SemSystemProperties.set("ro.build.version.oneui", "80500")
        assertEquals(View.GONE, open().row(R.id.ll_gpu_settings))
        SemSystemProperties.set("ro.build.version.oneui", "80000")
        assertEquals(View.GONE, open().row(R.id.ll_cpu_and_gpu_settings))
    }

    @Test
    fun chinaHidesCategoryAndIntroFastForward() {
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
            R.id.ll_category_change to R.id.category_change,
            R.id.ll_gamepad_touch_remapping to R.id.installedGamesFragment,
            R.id.ll_intro_fast_forward to R.id.introfastforwardFragment,
            R.id.ll_aim_assist to R.id.aim_assist,
        )) {
            val activity = open()
            activity.findViewById<View>(row).performClick()
            assertEquals(destination, activity.nav().currentDestination!!.id)
        }
    }
}
