/*
 * Feeds HID connection broadcasts and game focus calls into a GameEventManager and records what
 * its StatusCallback hears, as plain strings. BluetoothRemoteRepository is built on the same
 * manager, so pad connects and disconnects reach the callback through it, while focus changes go
 * straight to the manager. The first test also checks the repository's set of connected HID
 * addresses. The second test shows that without the connect permission nothing is reported.
 */
package app.remote

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.os.Looper
import coroutine.support.GameEventManager
import coroutine.support.StatusCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BluetoothEventsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val heard = mutableListOf<String>()
    private val events = GameEventManager(app, GosBindingManager(app)).apply {
        addGameEventListener(object : StatusCallback {
            // Each callback tags its string so the kind and order of events compare in one list:
            // onSuccess carries status, name and address for pads, while onFailure and onCancel
            // carry the package for focus in and out.
            override fun onCancel(reason: String) { heard += "out $reason" }
            override fun onFailure(status: String) { heard += "in $status" }
            override fun onSuccess(status: String, userId: String, token: String) { heard += "$status $userId $token" }
        })
    }

    private fun hid(device: BluetoothDevice, state: Int) {
        app.sendBroadcast(Intent("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED")
            .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothProfile.EXTRA_STATE, state))
        // Idling the main looper delivers the broadcast to the repository's receiver before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun padEventsAndGameFocusReachTheListeners() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val repo = BluetoothRemoteRepository(app, events)
        val pad = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:01")
        shadowOf(pad).setName("Pad")
        hid(pad, BluetoothProfile.STATE_CONNECTED)
        assertEquals(listOf("AA:BB:CC:DD:EE:01"), repo.connectedHidAddrs.toList())
        hid(pad, BluetoothProfile.STATE_DISCONNECTED)
        assertEquals(0, repo.connectedHidAddrs.size)
        events.notifyGameFocusedIn("com.example.game")
        events.notifyGameFocusedOut("com.example.game")
        assertEquals(listOf("CONNECTED Pad AA:BB:CC:DD:EE:01", "DISCONNECTED Pad AA:BB:CC:DD:EE:01",
            "in com.example.game", "out com.example.game"), heard)
    }

    @Test
    fun withoutConnectPermissionPadEventsAreDropped() {
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // The repository is still built, so the empty list shows the event was dropped rather than
        // never received.
        BluetoothRemoteRepository(app, events)
        hid(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:02"), BluetoothProfile.STATE_CONNECTED)
        assertEquals(emptyList<String>(), heard)
    }
}
