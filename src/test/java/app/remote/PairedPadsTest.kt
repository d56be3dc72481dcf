/*
 * Checks how RemoteRepository.getPairedDevices lists bonded devices: the pad and the stick appear,
 * each as a BtPairedPad with its name and address, and the headset does not. A device counts as
 * connected when the Bluetooth manager reports it connected on GATT. Without the connect
 * permission, the listing throws IllegalStateException.
 */
package app.remote

import android.Manifest
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import app.category.AppDataManager
import app.category.AppListLoader
import app.model2.BtPairedPad
import app.profile.ServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class PairedPadsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(BluetoothManager::class.java)

    /**
     * Builds a device from the shadow adapter with a name and a BluetoothClass, which is made by
     * reflection because its int constructor is not public API.
     */
    private fun bonded(address: String, deviceClass: Int, name: String): BluetoothDevice =
        manager.adapter.getRemoteDevice(address).also {
            shadowOf(it).setName(name)
            shadowOf(it).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass::class.java,
                ClassParameter.from(Int::class.javaPrimitiveType, deviceClass)))
        }

    // The category parts of the loaders are not used by the listing.
    private fun repository() = RemoteRepository(app, AppListLoader(app, null, null), GosSettings(app),
        ServiceProvider(app, null), AppDataManager(app, null, null), GosBindingManager(app))

    @Test
    fun pairedGamepadsAreListedWithTheirConnectionState() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val pad = bonded("AA:BB:CC:DD:EE:01", 0x508, "Pad")
        val stick = bonded("AA:BB:CC:DD:EE:02", 0x504, "Stick")
        val headset = bonded("AA:BB:CC:DD:EE:03", 0x404, "Headset")
        // The headset is bonded too, so its absence from the result shows the class filter at
        // work.
        shadowOf(manager.adapter).setBondedDevices(setOf(pad, stick, headset))
        // Only the pad is reported connected, so the stick is listed with false.
        shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, pad)
        assertEquals(setOf(BtPairedPad("Pad", "", "AA:BB:CC:DD:EE:01", true), BtPairedPad("Stick", "", "AA:BB:CC:DD:EE:02", false)),
            repository().getPairedDevices().toSet())
    }

    @Test(expected = IllegalStateException::class)
    fun listingNeedsTheConnectPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        repository().getPairedDevices()
    }
}
