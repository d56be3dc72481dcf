/*
 * Holds live data that the activity and its fragments observe; the setters assign value directly,
 * so they must be called on the main thread.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.OneShot

/**
 * The main activity's view model, shared with its fragments: whether the start-up load is done,
 * the permission states, and the event that gamepad remapping can't open yet.
 */
class RemapViewModel : ViewModel() {
    /**
     * loaded starts as false, while the two permission states start with no value, so their
     * observers receive nothing until a setter runs.
     */
    val loaded = MutableLiveData(false)
    val bluetoothPermissionGranted = MutableLiveData<Boolean>()
    val overlayPermissionGranted = MutableLiveData<Boolean>()

    /**
     * The mutable source stays private and is exposed read-only, so only
     * onGamepadMappingUnavailable can emit the event.
     */
    private val unavailable = MutableLiveData<OneShot<Unit>>()
    val gamepadMappingUnavailable: LiveData<OneShot<Unit>> get() = unavailable

    fun setLoaded(value: Boolean) {
        loaded.value = value
    }

    fun setBluetoothPermissionGranted(value: Boolean) {
        bluetoothPermissionGranted.value = value
    }

    fun setOverlayPermissionGranted(value: Boolean) {
        overlayPermissionGranted.value = value
    }

    /** Gamepad remapping needs the Bluetooth permission: asks the activity to walk the user to it. */
    fun onGamepadMappingUnavailable() {
        // Each call wraps Unit in a new OneShot, so repeated calls each deliver a fresh event even
        // though the payload is the same.
        unavailable.value = OneShot(Unit)
    }
}
