package com.samsung.android.game.honeyplayplus.gamepad.ui

import android.Manifest
import android.app.CategoryInfoPackageManager
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothManager
import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core2.getAssignmentsForDeviceOnce
import app.profile.KeyCodeMapper
import com.samsung.android.game.SemGameManager
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.EditProfileFragment
import com.samsung.android.game.honeyplayplus.gamepad.remapping.ui.PadDetailFragment
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.installLaunchableApp
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standins.GosStandIn
import standins.InputManagerStandIn

/**
 * The gamepad remapping jobs from the main menu: bonded gamepads (class 0x508) through Robolectric's
 * Bluetooth shadows, one installed game, and the GOS and InputManager stand-ins of the device.
 */
@RunWith(RobolectricTestRunner::class)
class GamepadRemapTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pad1 = "AA:BB:CC:DD:EE:01"
    private val pad2 = "AA:BB:CC:DD:EE:02"
    private val game = "org.example.zgame"
    private lateinit var gos: GosStandIn
    private lateinit var input: InputManagerStandIn
    /**
     * Set by openPairedPads, so current() and the menu clicks work only after that has run.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        ShadowSettings.setCanDrawOverlays(true)
        // Written with commit so the flag is on disk before MainActivity reads it.
        app.getSharedPreferences("permission_prefs", 0).edit().putBoolean("accessibility_request_shown", true).commit()
        gos = GosStandIn.install(app)
        input = InputManagerStandIn.install(app)
        SemGameManager.reset()
        CategoryInfoPackageManager.install(app)
        installLaunchableApp(app, game, "Zed", 0)
        // Two named slots on the device.
        input.setGamepadProfileName(2, "Race")
        input.setGamepadProfileName(3, "Fly")
    }

    /**
     * Replaces the adapter's whole bonded set, so bond() with no addresses leaves none. Names
     * follow argument order (Pad 1, Pad 2), and each device gets the same class, built by
     * reflection because BluetoothClass has no public constructor.
     */
    private fun bond(vararg addresses: String) {
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setBondedDevices(addresses.mapIndexed { i, address ->
            adapter.getRemoteDevice(address).also {
                shadowOf(it).setName("Pad ${i + 1}")
                shadowOf(it).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass::class.java,
                    ClassParameter.from(Int::class.javaPrimitiveType, 0x508)))
            }
        }.toSet())
    }

    /** Runs the main looper for 0.4 s, then on until [done] holds (at most 10 s in all). */
    private fun idle(done: () -> Boolean = { true }) {
        var n = 0
        // Each round is 20 ms. done is not consulted in the first 20 rounds, then is checked every
        // round until it holds or 500 rounds pass; callers use safe casts because done may run
        // while an earlier screen is still current.
        while (n++ < 20 || (!done() && n < 500)) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * The nav host's primary fragment is the screen now shown; the !! fails if there is none.
     */
    private fun current(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun openPairedPads(): PairedGamePadsFragment {
        // Builds a new activity on every call, so a second call in a test replaces the one that
        // current() and the menu clicks use.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.ll_gamepad_remapping).performClick()
        // Five slot rows (the default plus four) mean the list has loaded.
        idle { (current() as? PairedGamePadsFragment)?.binding?.profileRecyclerView?.childCount == 5 }
        return current() as PairedGamePadsFragment
    }

    /**
     * Reads only the children that are bound and laid out, in order.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /**
     * setSelection only queues the selection, so the looper runs until the selection's work has
     * finished.
     */
    private fun Spinner.pick(position: Int) { setSelection(position); idle() }

    @Test
    fun pairedPadsListTheBondedPadsAndTheFiveSlotsAndOpenAPadsDetail() {
        bond(pad1, pad2)
        val screen = openPairedPads()
        // Each pad shows as its name with its address in brackets.
        assertEquals(listOf("Pad 1 ($pad1)", "Pad 2 ($pad2)"), screen.binding.deviceRecyclerView.texts(R.id.tv_device_name))
        // Slot 0 is the default profile. Unnamed slots show Empty with their slot index (1 and 4),
        // and slots 2 and 3 show the names set on the device.
        assertEquals(listOf("Default profile", "Empty 1", "Race", "Fly", "Empty 4"),
            screen.binding.profileRecyclerView.texts(R.id.tv_profile_name))
        // One spinner entry for each of the two bonded pads.
        assertEquals(2, screen.binding.spinner.adapter.count)

        screen.binding.deviceRecyclerView.getChildAt(1).performClick()
        idle { current() is PadDetailFragment }
        val detail = current() as PadDetailFragment
        assertEquals("Pad 2 ($pad2)", detail.binding.tvPadName.text.toString())
        // The detail screen lists Zed, the only installed game.
        assertEquals(listOf("Zed"), detail.binding.gameListLayout.texts(R.id.tv_app_name))
        // Back returns to the list, which stays.
        activity.onBackPressedDispatcher.onBackPressed()
        idle { current() is PairedGamePadsFragment }
        assertTrue(current() is PairedGamePadsFragment)
    }

    @Test
    fun withoutBondedPadsOnePlaceholderRowShowsAndNoPreferredController() {
        bond()
        val screen = openPairedPads()
        val row = screen.binding.deviceRecyclerView.getChildAt(0)
        assertEquals(app.getString(R.string.no_paired_devices), row.findViewById<TextView>(R.id.tv_device_name).text.toString())
        // With no bonded pads, the single placeholder row can't be clicked and the
        // preferred-controller row is hidden.
        assertFalse(row.isClickable)
        assertEquals(View.GONE, screen.binding.spinnerRow.visibility)
    }

    /**
     * Null when GOS holds no data for the game; otherwise the pad address, a space and the profile
     * slot.
     */
    private fun gosSetting() = gos.packageData[game]?.optString("gamepad_setting")

    /**
     * Reads through the detail screen's own repository, so it works only while current() is a
     * PadDetailFragment.
     */
    private fun assignments(pad: String) = runBlocking {
        (current() as PadDetailFragment).remapGameProfileAssignmentRepository.remapGameProfileAssignmentDao.getAssignmentsForDeviceOnce(pad)
    }

    @Test
    fun choosingAGamesProfileSendsItToGosAndStoresTheAssignment() {
        // One named slot.
        input.removeGamepadProfile(3)
        bond(pad1)
        openPairedPads().binding.deviceRecyclerView.getChildAt(0).performClick()
        idle { (current() as? PadDetailFragment)?.binding?.gameListLayout?.childCount == 1 }
        val first = (current() as PadDetailFragment).binding.gameListLayout.getChildAt(0)
        assertEquals("Default profile", first.findViewById<TextView>(R.id.tv_profile_name).text.toString())
        // The default profile comes first, then the used slots, then the empty ones.
        first.findViewById<Spinner>(R.id.sp_profile_list).pick(1)
        // With slot 3 removed, position 1 is slot 2 (Race), so the pick sends pad1 with 2 to GOS
        // and stores the game under slot 2.
        idle { gosSetting() == "$pad1 2" && assignments(pad1).isNotEmpty() }
        assertEquals("$pad1 2", gosSetting())
        assertEquals(mapOf(game to 2), assignments(pad1))
        // Opened again, with a second slot named meanwhile, the game's row shows the stored profile.
        input.setGamepadProfileName(3, "Fly")
        openPairedPads().binding.deviceRecyclerView.getChildAt(0).performClick()
        idle { (current() as? PadDetailFragment)?.binding?.gameListLayout?.childCount == 1 }
        val row = (current() as PadDetailFragment).binding.gameListLayout.getChildAt(0)
        assertEquals("Race", row.findViewById<TextView>(R.id.tv_profile_name).text.toString())
        // With Fly named again, the list order is the default, Race, Fly and then the empty slots,
        // so Race is still at position 1.
        assertEquals(1, row.findViewById<Spinner>(R.id.sp_profile_list).selectedItemPosition)
        assertEquals("$pad1 2", gosSetting())
        assertEquals(mapOf(game to 2), assignments(pad1))
    }

    @Test
    fun withTwoPadsOnlyThePreferredControllersProfilesReachGos() {
        bond(pad1, pad2)
        val screen = openPairedPads()
        val preferred = screen.binding.spinner
        // Sends a down touch to the spinner before the selection is set.
        preferred.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        preferred.pick(1)
        idle { gosSetting() != null }
        // The runtime manager pushes the preferred pad's profile (none assigned: 0) for every game.
        assertEquals("$pad2 0", gosSetting())

        screen.binding.deviceRecyclerView.getChildAt(0).performClick()
        idle { (current() as? PadDetailFragment)?.binding?.gameListLayout?.childCount == 1 }
        (current() as PadDetailFragment).binding.gameListLayout.getChildAt(0).findViewById<Spinner>(R.id.sp_profile_list).pick(1)
        idle { assignments(pad1).isNotEmpty() }
        // The assignment is stored for pad1, but GOS still holds pad2's value because pad2 is
        // preferred.
        assertEquals(mapOf(game to 2), assignments(pad1))
        assertEquals("$pad2 0", gosSetting())

        val again = openPairedPads().binding.spinner
        again.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        again.pick(0)
        // Making pad1 preferred pushes its stored slot 2 for the game.
        idle { gosSetting() == "$pad1 2" }
        assertEquals("$pad1 2", gosSetting())
    }

    @Test
    fun theEditorNamesAnEmptySlotAndRemapsItsKeysAndSticks() {
        bond(pad1)
        // Child 1 is slot 1, the first empty slot.
        openPairedPads().binding.profileRecyclerView.getChildAt(1).performClick()
        // Waits for both the editor and its name dialog, which appears only for an empty slot.
        idle { current() is EditProfileFragment && ShadowDialog.getLatestDialog() is AlertDialog }
        val editor = current() as EditProfileFragment
        // An empty slot asks for a name first.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText("Drive")
        // The name field is the first child of the dialog's custom frame.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle { editor.binding.tvProfileName.text.toString() == "Drive" }
        assertEquals("Drive", editor.binding.tvProfileName.text.toString())

        val rows = editor.binding.rvEditButtons
        // Rows bind only when laid out; 8000 px of height is enough for all 13 to become children
        // at once.
        val lay = { rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY)); rows.layout(0, 0, 1080, 8000) }
        idle { lay(); rows.childCount == 13 }
        assertEquals(13, rows.childCount)
        // A button (96) becomes B (97); the right stick (2059) is inverted horizontally.
        rows.getChildAt(0).findViewById<Spinner>(R.id.sp_key_list).pick(1)
        lay()
        rows.getChildAt(12).findViewById<CompoundButton>(R.id.sw_inverse_h).performClick()
        // Waits until slot 1's stored JSON has the stick entry, the last of the two edits to
        // arrive.
        idle { input.getGamepadProfile(1)!!.contains("StickCode") }
        // Slot 1 holds its name, the used flag and only the two changed entries; the eleven
        // unchanged rows write nothing.
        assertEquals("""{"ProfileName":"Drive","ProfileUsed":"true","ButtonCode=96":"ToCode=97","StickCode=2059":"ToCode=2059 h=true v=false r=false"}""",
            input.getGamepadProfile(1))
        // Slot 0 also reads as used with the name Profile_0.
        assertEquals("""{"ProfileName":"Profile_0","ProfileUsed":"true"}""", input.getGamepadProfile(0))

        // Opened again, the named slot asks nothing and its rows show the current mapping.
        activity.onBackPressedDispatcher.onBackPressed()
        idle { (current() as? PairedGamePadsFragment)?.binding?.profileRecyclerView?.childCount == 5 }
        (current() as PairedGamePadsFragment).binding.profileRecyclerView.getChildAt(1).performClick()
        idle { current() is EditProfileFragment }
        val again = (current() as EditProfileFragment).binding.rvEditButtons
        idle {
            again.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            again.layout(0, 0, 1080, 8000)
            again.childCount == 13 && again.getChildAt(0).findViewById<Spinner>(R.id.sp_key_list).selectedItemPosition == 1
        }
        assertEquals(1, again.getChildAt(0).findViewById<Spinner>(R.id.sp_key_list).selectedItemPosition)
        assertTrue(again.getChildAt(12).findViewById<CompoundButton>(R.id.sw_inverse_h).isChecked)
        // The latest dialog is still the first naming dialog, so reopening a named slot asked for
        // nothing.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        // The menu renames it.
        shadowOf(activity).clickMenuItem(R.id.menu_edit_profile_update_name)
        val rename = ShadowDialog.getLatestDialog() as AlertDialog
        (rename.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText("Kart")
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle { input.profiles[1]!!.name == "Kart" }
        assertEquals("Kart", input.profiles[1]!!.name)
    }

    @Test
    fun removeModeDeletesTheSelectedProfilesAndTheMenuAllOfThem() {
        bond(pad1)
        val screen = openPairedPads()
        // A lambda, so each call reads the menu item's current enabled state.
        val removeItem = { screen.binding.toolbar.menu.findItem(R.id.menu_game_pad_remap_remove_profile).isEnabled }
        assertTrue(removeItem())
        // Enters remove mode; tapping row 2 selects slot 2 (Race), and the bottom bar appears.
        shadowOf(activity).clickMenuItem(R.id.menu_game_pad_remap_remove_profile)
        idle()
        screen.binding.profileRecyclerView.getChildAt(2).performClick()
        idle()
        assertEquals(View.VISIBLE, screen.binding.bottomBar.visibility)
        screen.binding.removeButton.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The confirmation is a framework AlertDialog, not AppCompat. After confirming, slot 2 is
        // reset to Profile_2 on the device and listed as empty_slot_2, while Fly in slot 3 stays.
        idle { (screen.profileAdapter.currentList[2] as app.model2.MappedProfile).name == "empty_slot_2" }
        assertEquals("Profile_2", input.profiles[2]!!.name)
        assertEquals("Fly", input.profiles[3]!!.name)
        assertEquals("empty_slot_2", (screen.profileAdapter.currentList[2] as app.model2.MappedProfile).name)
        // One named profile is left to remove; none after removing all.
        assertTrue(removeItem())

        // Remove all resets Fly to Profile_3; with no named slot left, the remove item turns off.
        shadowOf(activity).clickMenuItem(R.id.menu_game_pad_remap_remove_all)
        idle { input.profiles[3]!!.name == "Profile_3" }
        assertEquals("Profile_3", input.profiles[3]!!.name)
        idle { !removeItem() }
        assertFalse(removeItem())
    }

    @Test
    fun keyCodesAndButtonIndexesMapBothWays() {
        // Button indexes 1 to 13 map to key codes and back unchanged; index 14 and key code 98 are
        // outside the mapping and give 0.
        for (index in 1..13) assertEquals(index, KeyCodeMapper.toButtonIndex(KeyCodeMapper.toKeyCode(index)))
        assertEquals(0, KeyCodeMapper.toKeyCode(14))
        assertEquals(0, KeyCodeMapper.toButtonIndex(98))
    }
}
