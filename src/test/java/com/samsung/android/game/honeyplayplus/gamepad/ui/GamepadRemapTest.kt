package com.samsung.android.game.honeyplayplus.gamepad.ui

import android.Manifest
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothManager
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.profile.KeyCodeMapper
import app.rensatra.RemapPadKeyIntent
import app.rensatra.ToGOSIntent
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.EditProfileFragment
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.PadDetailFragment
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
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standins.GosStandIn
import standins.InputManagerStandIn

/**
 * The gamepad remapping jobs from the main menu, with one bonded gamepad (class 0x508) and the GOS
 * and InputManager stand-ins of the device area.
 */
@RunWith(RobolectricTestRunner::class)
class GamepadRemapTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pad = "AA:BB:CC:DD:EE:01"
    private lateinit var gos: GosStandIn
    private lateinit var input: InputManagerStandIn

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        app.getSharedPreferences("permission_prefs", 0).edit().putBoolean("accessibility_request_shown", true).commit()
        gos = GosStandIn.install(app)
        input = InputManagerStandIn.install(app)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val device = adapter.getRemoteDevice(pad)
        val shadowDevice = shadowOf(device)
        shadowDevice.setName("Pad One")
        shadowDevice.setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass::class.java,
            ClassParameter.from(Int::class.javaPrimitiveType, 0x508)))
        shadowOf(adapter).setBondedDevices(setOf(device))
    }

    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun openPairedPads(): Pair<MainActivity, Fragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.ll_gamepad_remapping).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idle { host.childFragmentManager.primaryNavigationFragment is PairedGamePadsFragment }
        return activity to host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun current(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun pairedPadsListTheBondedGamepadAndOpenItsDetail() {
        val (activity, fragment) = openPairedPads()
        val pads = (fragment as PairedGamePadsFragment).binding.deviceRecyclerView
        idle { pads.adapter!!.itemCount == 1 && pads.childCount == 1 }
        val row = pads.getChildAt(0)
        assertEquals("Pad One ($pad)", row.findViewById<TextView>(R.id.tv_device_name).text.toString())
        // The slots 0 to 5 are listed, the unused ones as empty slots.
        assertTrue(fragment.profileAdapter.currentList.size >= 2)

        row.performClick()
        idle { current(activity) is PadDetailFragment }
        assertTrue(current(activity) is PadDetailFragment)
    }

    @Test
    fun choosingAProfileForAGameSendsItToGosAndStoresTheAssignment() {
        val (activity, fragment) = openPairedPads()
        fragment as PairedGamePadsFragment
        idle { fragment.binding.deviceRecyclerView.childCount == 1 }
        fragment.binding.deviceRecyclerView.getChildAt(0).performClick()
        idle { current(activity) is PadDetailFragment }
        val detail = current(activity) as PadDetailFragment
        detail.viewModel.handleIntent(ToGOSIntent(pad, 2, "com.example.game"))
        idle { gos.packageData["com.example.game"]?.optString("gamepad_setting") == "$pad 2" }
        assertEquals("$pad 2", gos.packageData["com.example.game"]!!.optString("gamepad_setting"))
    }

    @Test
    fun editorLoadsTheProfileAndRemapsIntoIt() {
        val (activity, fragment) = openPairedPads()
        fragment as PairedGamePadsFragment
        val slots = fragment.binding.profileRecyclerView
        idle { slots.childCount >= 2 }
        slots.getChildAt(1).performClick()
        idle { current(activity) is EditProfileFragment }
        val editor = current(activity) as EditProfileFragment
        val buttons = editor.binding.rvEditButtons
        idle { buttons.adapter!!.itemCount == 13 }
        editor.viewModel.handleIntent(RemapPadKeyIntent(1, 1, 2))
        // The InputManager stand-in keeps the profiles; the remap lands in slot 1, not slot 0.
        val remapped = "ButtonCode=${KeyCodeMapper.toKeyCode(1)}"
        idle { input.getGamepadProfile(1)!!.contains(remapped) }
        assertTrue(input.getGamepadProfile(1)!!.contains(remapped))
        assertTrue(!input.getGamepadProfile(0)!!.contains(remapped))
    }

    @Test
    fun keyCodesAndButtonIndexesMapBothWays() {
        for (index in 1..13) assertEquals(index, KeyCodeMapper.toButtonIndex(KeyCodeMapper.toKeyCode(index)))
        assertEquals(0, KeyCodeMapper.toKeyCode(14))
        assertEquals(0, KeyCodeMapper.toButtonIndex(98))
    }
}
