/*
 * Reacts to one-shot permission events from the view model on behalf of MainActivity, with
 * requestType choosing which event it handles. Each call casts its argument to OneShot and acts
 * only when take() yields non-null, so an event whose value has already been taken does nothing.
 * Bluetooth, overlay and accessibility requests report success straight to permissionViewModel
 * when the permission is already held and otherwise start the matching request flow. Any other
 * type removes the permission notice screen from navigation.
 */
package app.bridavio.ui

import android.os.Build
import android.util.Log
import androidx.navigation.fragment.NavHostFragment
import app.delegate.BluetoothPermissionCallback
import app.reflection.Logger
import app.ui.OneShot
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity

class PermissionRequestObserver(
    private val activity: MainActivity,
    private val requestType: Int
) : (Any?) -> Any? {
    /**
     * The argument must be a OneShot or the cast throws ClassCastException; the return value is
     * always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val oneShot = p1 as OneShot<*>
        when (requestType) {
            0 -> {
                if (oneShot.take() != null) {
                    Logger.debug("MainActivity", "setupPermissionViewModelObservers: received bluetooth permission request from Fragment")
                    Logger.debug("MainActivity", "handleBluetoothPermissionRequest: processing bluetooth permission request")
                    val helper = activity.permissionUIHelper
                    // When already granted, the result goes straight to the view model; otherwise
                    // BluetoothPermissionCallback(9, activity) is built for the request.
                    if (helper.permissionManager.hasBluetoothPermission()) {
                        activity.permissionViewModel.onBluetoothPermissionResult(true)
                    } else {
                        Logger.debug("MainActivity", "requestBluetoothPermission: requesting Bluetooth permission")
                        val requestHelper = activity.permissionUIHelper
                        val callback = BluetoothPermissionCallback(9, activity)
                        Logger.debug("PermissionUI", "requestBluetoothPermission: requesting permission")
                        if (requestHelper.permissionManager.hasBluetoothPermission()) {
                            Logger.debug("PermissionUI", "requestBluetoothPermission: permission already granted")
                            callback.onPermissionGranted()
                        } else {
                            // Kept until the permission result arrives
                            requestHelper.bluetoothPermissionCallback = callback
                            Logger.debug("PermissionUI", "requestBluetoothPermission: requesting permission with requestPermissions")
                            // requestPermissions returns at once, and the answer arrives later
                            // through the activity's permission result path with request code 100,
                            // which is why the callback is stored first.
                            requestHelper.activity.requestPermissions(arrayOf("android.permission.BLUETOOTH_CONNECT"), 100)
                        }
                    }
                }
            }
            1 -> {
                if (oneShot.take() != null) {
                    if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                        Log.d("HPP:" + "MainActivity", "setupPermissionViewModelObservers: received overlay permission request from Fragment")
                    }
                    if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                        Log.d("HPP:" + "MainActivity", "handleOverlayPermissionRequest: processing overlay permission request")
                    }
                    // Overlay and accessibility follow the same pattern: a permission already held
                    // is reported as true without showing anything, and only a missing one calls
                    // the activity's request method.
                    if (activity.isOverlayPermissionGranted()) {
                        activity.permissionViewModel.onOverlayPermissionResult(true)
                    } else {
                        activity.requestOverlayPermission()
                    }
                }
            }
            2 -> {
                if (oneShot.take() != null) {
                    if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                        Log.d("HPP:" + "MainActivity", "setupPermissionViewModelObservers: received accessibility permission request from Fragment")
                    }
                    if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                        Log.d("HPP:" + "MainActivity", "handleAccessibilityPermissionRequest: processing accessibility permission request")
                    }
                    if (activity.isAccessibilityPermissionGranted()) {
                        activity.permissionViewModel.onAccessibilityPermissionResult(true)
                    } else {
                        activity.requestAccessibilityPermission()
                    }
                }
            }
            else -> {
                if (oneShot.take() != null) {
                    if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                        Log.d("HPP:" + "MainActivity", "setupPermissionViewModelObservers: all permissions granted, hiding permission fragment")
                    }
                    if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                        Log.d("HPP:" + "MainActivity", "hidePermissionNoticeFragment: hiding permission notice fragment")
                    }
                    // The cast assumes nav_host_fragment holds a NavHostFragment; a missing or
                    // different fragment makes it throw.
                    val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                    val navController = navHostFragment.navController
                    val destination = navController.currentDestination
                    // Pops only when the permission notice is the current destination, so this
                    // event on any other screen, or with no destination, leaves the back stack
                    // untouched.
                    if (destination != null && destination.id == R.id.permission_notice) {
                        navController.popBackStack()
                    }
                }
            }
        }
        return Unit
    }
}
