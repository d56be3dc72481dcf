/*
 * Carries permission traffic as LiveData. Request fields carry Unit one-shots, granted fields keep
 * the latest Boolean per permission, and result fields carry that Boolean again as a one-shot.
 * Each onXResult call sets the state before posting the result, while setXGranted changes only the
 * state. All writes use LiveData's value setter, so they must run on the main thread.
 */
package app.permission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.reflection.Logger
import app.ui.OneShot

/**
 * Activity-scoped link between the permission notice and MainActivity. The notice posts one-shot
 * requests (Bluetooth, overlay, accessibility, leave the notice) that MainActivity observes with
 * PermissionRequestObserver; MainActivity reports each outcome back as a state and a one-shot
 * result, which the notice observes with PermissionObserver.
 */
class PermissionViewModel : ViewModel() {
    val bluetoothPermissionRequest = MutableLiveData<OneShot<Unit>>()
    @JvmField val overlayPermissionRequest = MutableLiveData<OneShot<Unit>>()
    @JvmField val accessibilityPermissionRequest = MutableLiveData<OneShot<Unit>>()
    /**
     * Posted only by allowAppEntry, which does not look at the three granted states.
     */
    val allPermissionsGranted = MutableLiveData<OneShot<Unit>>()

    val bluetoothPermissionGranted = MutableLiveData<Boolean>()
    val overlayPermissionGranted = MutableLiveData<Boolean>()
    val accessibilityPermissionGranted = MutableLiveData<Boolean>()

    val bluetoothPermissionResult = MutableLiveData<OneShot<Boolean>>()
    val overlayPermissionResult = MutableLiveData<OneShot<Boolean>>()
    val accessibilityPermissionResult = MutableLiveData<OneShot<Boolean>>()

    fun requestBluetoothPermission() {
        Logger.debug(TAG, "requestBluetoothPermission: Fragment requesting bluetooth permission")
        // Each call posts a new OneShot, so two requests in a row are two separate events for
        // observers.
        bluetoothPermissionRequest.value = OneShot(Unit)
    }

    /** Lets the user into the app: MainActivity pops the notice. */
    fun allowAppEntry() {
        Logger.debug(TAG, "allowAppEntry: notifying MainActivity")
        allPermissionsGranted.value = OneShot(Unit)
    }

    /**
     * Updates the state alone and posts no result, so result observers hear nothing.
     */
    fun setBluetoothPermissionGranted(granted: Boolean) {
        bluetoothPermissionGranted.value = granted
    }

    fun setOverlayPermissionGranted(granted: Boolean) {
        overlayPermissionGranted.value = granted
    }

    fun onBluetoothPermissionResult(granted: Boolean) {
        Logger.debug(TAG, "onBluetoothPermissionResult: granted=$granted")
        // The state is set before the result, so a result observer that reads
        // bluetoothPermissionGranted already sees the new value.
        bluetoothPermissionGranted.value = granted
        bluetoothPermissionResult.value = OneShot(granted)
    }

    fun onOverlayPermissionResult(granted: Boolean) {
        Logger.debug(TAG, "onOverlayPermissionResult: granted=$granted")
        overlayPermissionGranted.value = granted
        overlayPermissionResult.value = OneShot(granted)
    }

    /** The overlay callback's name for [onOverlayPermissionResult]. */
    fun setPermissionGranted(granted: Boolean) = onOverlayPermissionResult(granted)

    fun onAccessibilityPermissionResult(granted: Boolean) {
        Logger.debug(TAG, "onAccessibilityPermissionResult: granted=$granted")
        accessibilityPermissionGranted.value = granted
        accessibilityPermissionResult.value = OneShot(granted)
    }

    private companion object {
        const val TAG = "PermissionViewModel"
    }
}
