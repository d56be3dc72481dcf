/*
 * Runs LaunchActivity through its gates and splash with a simulated clock. run() advances the main
 * looper in 50 ms steps with short real sleeps, so background threads and delayed posts both make
 * progress. With permissions settled, the splash runs out, finishes, and starts MainActivity with
 * new-task and clear-top flags. The secure-folder uid, too-high minSdk and update-available cases
 * instead show a toast and finish, and only the update case goes on to the store. The last test
 * polls because its store launch happens on a background thread.
 */
package com.samsung.android.game.honeyplayplus.main.ui

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import androidx.navigation.fragment.NavHostFragment
import app.remote.SharedPrefsStore
import com.samsung.android.game.honeyplayplus.R
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standins.StartShadowApplication
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The launcher: splash gates, the splash itself and the hand-over to the main menu. In NATIVE graphics
 * the Choreographer's frames move the clock, so the splash animation plays out as on a device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartShadowApplication::class])
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances looper time in whole 50 ms steps, so run(2000) is 40 steps and anything under 50
     * gives none. The 2 ms real sleep per step lets other threads post their results, and the
     * final idle runs whatever is now due.
     */
    private fun run(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((millis / 50).toInt()) { Thread.sleep(2); looper.idleFor(Duration.ofMillis(50)) }
        looper.idle()
    }

    @Test
    fun splashRunsOutIntoTheMainMenu() {
        // Every permission the notice asks for is settled, so the main menu stays.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT)
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        app.getSharedPreferences("permission_prefs", 0).edit().putBoolean("accessibility_request_shown", true).commit()
        // Only create() runs first, so isFinishing can be checked right after onCreate to prove no
        // gate rejected the launch.
        val controller = Robolectric.buildActivity(LaunchActivity::class.java).create()
        val launch = controller.get()
        assertFalse(launch.isFinishing)
        controller.start().postCreate(null).resume().visible()
        // The host doesn't pass the window's visibility down to the splash drawable as a device does.
        val splash = launch.findViewById<android.widget.ImageView>(R.id.animation_view)
        // Waits up to 200 steps of 50 ms for the splash drawable to be set, then makes it visible
        // by hand.
        repeat(200) { if (splash.drawable == null) run(50) }
        splash.drawable.setVisible(true, false)
        run(2000)
        assertTrue(launch.isFinishing)
        val next = shadowOf(launch).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Masks out just the two flags, so any extra flags on the intent don't affect the
        // comparison.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, next.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        // The main activity is built from the very intent the splash started.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        run(100)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.main, host.navController.currentDestination!!.id)
        assertNotNull(main.findViewById(R.id.ll_gamepad_remapping))
        assertEquals("GBP_MAIN", SamsungAnalytics.getInstance().screenViews.last())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // no frames: the splash stays until touched
    fun aTouchSkipsTheSplash() {
        // setup() runs the whole lifecycle at once, and 2 s of looper time alone does not end the
        // splash here.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        run(2000)
        assertFalse(launch.isFinishing)
        // A single ACTION_DOWN at (10, 10) is enough to finish the splash and start the main menu.
        launch.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertTrue(launch.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(launch).nextStartedActivity.component!!.className)
    }

    @Test
    fun secureFolderGateToastsAndFinishes() {
        // Uids are laid out in 100000-wide ranges per user, so this places the process in user
        // 150, which the launch gate rejects.
        ShadowProcess.setUid(150 * 100000 + 10123)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.toast_unable_to_execute_in_secure_folder), ShadowToast.getTextOfLatestToast())
        assertTrue(launch.isFinishing)
        // After another 3 s of looper time there is still no started activity, so a rejected
        // launch never hands over later.
        run(3000)
        assertNull(shadowOf(launch).nextStartedActivity)
    }

    @Test
    fun unsupportedSdkGateToastsAndFinishes() {
        // A minSdkVersion above the running SDK triggers the unsupported-OS gate.
        app.applicationInfo.minSdkVersion = android.os.Build.VERSION.SDK_INT + 1
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.toast_not_supported_os), ShadowToast.getTextOfLatestToast())
        assertTrue(launch.isFinishing)
        run(3000)
        assertNull(shadowOf(launch).nextStartedActivity)
    }

    @Test
    fun unsupportedSdkWithAnUpdateSendsToTheStore() {
        app.applicationInfo.minSdkVersion = android.os.Build.VERSION.SDK_INT + 1
        // Stored result code 2 changes the toast and sends the user to the store instead of only
        // finishing.
        SharedPrefsStore(app).writeInt(2, "last_update_check_result_code_${app.packageName}")
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.toast_not_supported_os_and_request_update), ShadowToast.getTextOfLatestToast())
        // The update runs on a background thread: waited for up to 5 s of real time.
        var store: Intent? = null
        // Each round is 50 ms of looper time plus about 20 ms of real sleep, so 250 rounds allow
        // about 5 s of real time. Polling stops at the first started intent.
        repeat(250) { if (store == null) { run(50); Thread.sleep(18); store = shadowOf(app).nextStartedActivity } }
        assertEquals(Intent.ACTION_VIEW, store!!.action)
        assertTrue(store!!.dataString!!.startsWith("samsungapps://ProductDetail/${app.packageName}/"))
        assertTrue(launch.isFinishing)
    }
}
