/*
 * Keeps pad listeners informed of Bluetooth events. Building the repository registers three
 * BluetoothEventReceivers at once, told apart by kind 0, 1 or 2, and each is given this
 * repository. dispatchLinkState turns a link change into a sendBluetoothConnectionEvent call with
 * a readable name and an upper-case address.
 */
package app.remote

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.reflection.Logger
import coroutine.support.GameEventManager
import java.util.Collections
import java.util.Locale

/**
 * Watches the Bluetooth broadcasts about pads (name or alias changes, link changes, HID profile
 * changes) through three BluetoothEventReceiver registrations and passes them on to the
 * GameEventManager's listeners.
 */
class BluetoothRemoteRepository(val context: Context, @JvmField val listener: GameEventManager) {

    /** Upper-case addresses of the devices whose HID profile is connected. */
    @JvmField
    val connectedHidAddrs: MutableCollection<String> = Collections.synchronizedSet(LinkedHashSet())

    init {
        // Kind 0 hears name and alias changes, kind 1 hears link and adapter connection changes,
        // and kind 2 hears the HID profile's connection state.
        register(BluetoothEventReceiver(this, 0), BluetoothDevice.ACTION_ALIAS_CHANGED, BluetoothDevice.ACTION_NAME_CHANGED)
        register(BluetoothEventReceiver(this, 1), BluetoothDevice.ACTION_ACL_CONNECTED,
            BluetoothDevice.ACTION_ACL_DISCONNECTED, BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        register(BluetoothEventReceiver(this, 2), "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED")
    }

    private fun register(receiver: BluetoothEventReceiver, vararg actions: String) {
        // One filter holds every action passed, so each receiver gets all of its actions through a
        // single registration.
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        // The system's Bluetooth stack sends these broadcasts.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    fun hasBluetoothConnectPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED

    companion object {
        /** The name the user gave the device (its alias), else its own name; null when unreadable. */
        @JvmStatic
        fun readDisplayName(device: BluetoothDevice): String? = try {
            // The alias wins when it is set. If alias and name are both null the result is null,
            // the same as when permission is missing.
            device.alias ?: device.name
        } catch (e: SecurityException) {
            null
        }

        /** A device's link came up or went down: the listeners hear CONNECTED or DISCONNECTED. */
        @JvmStatic
        fun dispatchLinkState(repository: BluetoothRemoteRepository, device: BluetoothDevice?, connected: Boolean) {
            // A null device or address ends the call with no event. ROOT keeps upper-casing
            // independent of locale, so "aa:bb" becomes "AA:BB" on every device.
            val address = device?.address?.uppercase(Locale.ROOT) ?: return
            // An unreadable or null name is sent as "Unknown", never as null.
            val name = readDisplayName(device) ?: "Unknown"
            Logger.d("BluetoothRemoteRepository", "link ${if (connected) "up" else "down"}: $name ($address)")
            repository.listener.sendBluetoothConnectionEvent(if (connected) "CONNECTED" else "DISCONNECTED", name, address)
        }
    }
}
