/*
 * Drives MainActivity under Robolectric through its permission notice and checks which navigation
 * destination it lands on. Each test opens the activity, clicks allow, and then answers either the
 * runtime Bluetooth request or the latest alert dialog, or hands back a result from a settings
 * screen the activity started. Every helper ends with idle(), so posted work and newly shown
 * dialogs are in place before the next assertion. Device state (the BLUETOOTH_CONNECT grant, the
 * overlay permission, the accessibility setting) is always changed before the matching result is
 * delivered. noticeRule checks PermissionManager.shouldShowPermissionNotice alone against the same
 * three settings.
 */
package com.samsung.android.game.honeyplayplus.main.ui

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.app.Activity.RESULT_OK
import android.content.ComponentName
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.permission.PermissionManager
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.gamepad.velrito.dialog.DialogDetectionAccessibilityService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** The permission notice: shown while a permission is missing, walked through by "allow", left when all are settled. */
@RunWith(RobolectricTestRunner::class)
class PermissionNoticeTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Sleeps 20 ms and then drains the paused main looper, five times in a row. Work that
     * background threads post to the main thread within about 100 ms therefore also runs before
     * the test goes on.
     */
    private fun idle() = repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
    /**
     * setup() takes the activity through create, start, resume and first layout; the extra idle
     * lets the work posted during startup run.
     */
    private fun open() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    /**
     * The id of the destination now shown by the nav host's controller; the !! fails the test if
     * the controller has no current destination.
     */
    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id
    private fun MainActivity.allow() = findViewById<View>(R.id.btn_allow).performClick().also { idle() }
    /**
     * Clicks a button of the most recent dialog Robolectric saw shown; the cast fails if that
     * dialog is not an AppCompat AlertDialog.
     */
    private fun press(button: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick().also { idle() }
    /**
     * Answers the last runtime permission request as the system dialog would, after checking that
     * request code 100 asked for BLUETOOTH_CONNECT alone. result is 0 for granted or -1 for
     * denied, the values of PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
     */
    private fun MainActivity.answerBluetooth(result: Int) = shadowOf(this).lastRequestedPermission.run {
        assertEquals(100, requestCode)
        assertEquals(listOf(BLUETOOTH_CONNECT), requestedPermissions.toList())
        onRequestPermissionsResult(100, requestedPermissions, intArrayOf(result)).also { idle() }
    }
    /**
     * Takes the next activity started for a result, checks its intent action, and delivers
     * RESULT_OK with no data to it. Taking it removes it from the queue, so each call needs a new
     * start.
     */
    private fun MainActivity.returnFrom(action: String) = shadowOf(this).nextStartedActivityForResult.intent.let {
        assertEquals(action, it.action)
        shadowOf(this).receiveResult(it, RESULT_OK, null).also { idle() }
    }
    /**
     * Makes the dialog detection service the only entry in the secure setting that lists enabled
     * accessibility services.
     */
    private fun enableAccessibility() = Settings.Secure.putString(app.contentResolver, "enabled_accessibility_services",
        ComponentName(app, DialogDetectionAccessibilityService::class.java).flattenToString())

    @Test
    fun allowWalksBluetoothOverlayAndAccessibilityThenLeavesTheNotice() {
        val activity = open()
        assertEquals(R.id.permission_notice, activity.destination())
        activity.allow()
        // The grant is recorded before the answer, so any check of the permission made after the
        // answer already sees it.
        shadowOf(app).grantPermissions(BLUETOOTH_CONNECT)
        activity.answerBluetooth(0)
        assertEquals(true, activity.permissionViewModel.bluetoothPermissionGranted.value)
        activity.allow()
        press(BUTTON_POSITIVE)
        ShadowSettings.setCanDrawOverlays(true)
        activity.returnFrom(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        // The accessibility request follows the overlay grant by itself.
        press(BUTTON_POSITIVE)
        assertEquals(R.id.permission_notice, activity.destination())
        enableAccessibility()
        activity.returnFrom(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        assertEquals(R.id.main, activity.destination())
        // The Bluetooth grant reaches the menu's gamepad row in the same run.
        activity.findViewById<View>(R.id.ll_gamepad_remapping).performClick().also { idle() }
        assertEquals(R.id.paired_game_pads, activity.destination())
    }

    @Test
    fun deniedBluetoothKeepsTheNoticeAndOffersTheAppSettingsAndBackFinishes() {
        val activity = open()
        activity.allow()
        activity.answerBluetooth(-1)
        assertEquals(R.id.permission_notice, activity.destination())
        press(BUTTON_POSITIVE)
        assertEquals("package:${app.packageName}", shadowOf(activity).peekNextStartedActivityForResult().intent.dataString)
        shadowOf(app).grantPermissions(BLUETOOTH_CONNECT)
        activity.returnFrom(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        assertEquals(true, activity.permissionViewModel.bluetoothPermissionGranted.value)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCancelledAccessibilityRequestStillLetsInAndIsNotAskedAgain() {
        shadowOf(app).grantPermissions(BLUETOOTH_CONNECT)
        ShadowSettings.setCanDrawOverlays(true)
        val activity = open()
        assertEquals(R.id.permission_notice, activity.destination())
        activity.allow()
        activity.allow()
        activity.allow()
        // Cancelling the last dialog still leads to the main destination, and a second activity
        // opened afterwards also starts there, so the notice is not shown again.
        press(BUTTON_NEGATIVE)
        assertEquals(R.id.main, activity.destination())
        assertEquals(R.id.main, open().destination())
    }

    /**
     * Each missing grant on its own keeps the notice, and all three together remove it. Once the
     * accessibility request is marked as shown, the notice stays away even with accessibility off,
     * but it comes back when the overlay grant is taken away.
     */
    @Test
    fun noticeRule() {
        val manager = PermissionManager(app)
        assertTrue(manager.shouldShowPermissionNotice())
        shadowOf(app).grantPermissions(BLUETOOTH_CONNECT)
        assertTrue(manager.shouldShowPermissionNotice())
        ShadowSettings.setCanDrawOverlays(true)
        assertTrue(manager.shouldShowPermissionNotice())
        enableAccessibility()
        assertFalse(manager.shouldShowPermissionNotice())
        // Clears the setting, so only the shown mark can keep the notice away.
        Settings.Secure.putString(app.contentResolver, "enabled_accessibility_services", null)
        manager.markAccessibilityRequestShown()
        assertFalse(manager.shouldShowPermissionNotice())
        ShadowSettings.setCanDrawOverlays(false)
        assertTrue(manager.shouldShowPermissionNotice())
    }
}
