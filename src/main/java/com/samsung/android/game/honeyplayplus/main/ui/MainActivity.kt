/*
 * Sets up the main screen and keeps the gamepad view model and the shared permission state in step
 * with what the system reports. onCreate inflates the layout, finds the navigation controller, and
 * subscribes to four permission request streams and one gamepad-mapping event. Checks and requests
 * go through the PermissionUiController's permission manager. Every refresh funnels into
 * updatePermissionStates, which writes the Bluetooth and overlay results into the remap view model
 * and the Bluetooth result into permissionStateHelper. A Bluetooth permission result arrives in
 * onRequestPermissionsResult, refreshes that state, and is then handed back to the controller.
 */
package com.samsung.android.game.honeyplayplus.main.ui

import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.bridavio.ui.HiltBaseActivity
import app.bridavio.ui.NavigationAnalyticsListener
import app.bridavio.ui.PermissionRequestObserver
import app.delegate.KindDispatcher
import app.overlay.OverlayManager
import app.permission.PermissionUiController
import app.permission.PermissionViewModel
import app.remote.RemoteRepository
import app.work.AccessibilityPermissionCallback
import app.tasks.CoroutineBlock
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.databinding.ActivityMainBinding
import coroutine.support.GameEventManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.RemapViewModel

/** Hosts the navigation graph of every screen and walks the user through the permissions. */
class MainActivity : HiltBaseActivity() {
    // Injected by ActivityCallback (variant 0) from the application graph.
    lateinit var permissionStateHelper: RemoteRepository
    lateinit var overlayManager: OverlayManager
    lateinit var gameEventManager: GameEventManager

    /**
     * Assigned first in onCreate; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    lateinit var permissionUIHelper: PermissionUiController
    /**
     * viewModels() creates it on first access and keeps it across configuration changes, so
     * getViewModel always returns that one instance.
     */
    private val remapViewModel: RemapViewModel by viewModels()
    val permissionViewModel: PermissionViewModel by viewModels()

    companion object {
        const val DEFAULT_STATE = 0
        @JvmField
        var stateFlag = 0
        const val REQUEST_CODE_BLUETOOTH = 100
        private const val TAG = "HPP:MainActivity"
    }

    fun getViewModel(): RemapViewModel = remapViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // The content view must be set before navController() runs, because the NavHostFragment is
        // found inside this layout.
        setContentView(binding.root)
        // Registers its activity-result launchers, which must happen before STARTED.
        permissionUIHelper = PermissionUiController(this)
        navController().addOnDestinationChangedListener(NavigationAnalyticsListener())
        // Each stream gets its own PermissionRequestObserver, told apart by the second argument 0
        // to 3. Observing with this activity as owner stops delivery once it is destroyed.
        permissionViewModel.bluetoothPermissionRequest.observe(this, Observer { PermissionRequestObserver(this, 0).invoke(it) })
        permissionViewModel.overlayPermissionRequest.observe(this, Observer { PermissionRequestObserver(this, 1).invoke(it) })
        permissionViewModel.accessibilityPermissionRequest.observe(this, Observer { PermissionRequestObserver(this, 2).invoke(it) })
        permissionViewModel.allPermissionsGranted.observe(this, Observer { PermissionRequestObserver(this, 3).invoke(it) })
        // Acts only when take() yields a value, and then shows the permission notice.
        remapViewModel.gamepadMappingUnavailable.observe(this, Observer { if (it.take() != null) handlePrimaryRequirement() })
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch(block = CoroutineBlock(this, null, 5) as suspend CoroutineScope.() -> Unit)
    }

    private fun navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun updateUi() {
        updatePermissionStates()
    }

    /** The permissions the notice screen asks for are all settled. */
    fun checkPrimaryRequirement(): Boolean = !permissionUIHelper.permissionManager.shouldShowPermissionNotice()

    fun handlePrimaryRequirement() {
        val controller = navController()
        // Navigating while already on the notice would stack a second copy of it. A null current
        // destination still navigates.
        if (controller.currentDestination?.id != R.id.permission_notice) {
            controller.navigate(R.id.permission_notice)
        }
    }

    /** Gamepad features need the Bluetooth permission. */
    fun checkSecondaryRequirement(): Boolean = permissionUIHelper.permissionManager.hasBluetoothPermission()

    fun handleSecondaryRequirement() {
        // Only clears the flag in the view model; it does not ask for the permission.
        remapViewModel.setBluetoothPermissionGranted(false)
    }

    /**
     * Asks the system directly, unlike the other checks, which go through the permission manager.
     */
    fun isOverlayPermissionGranted(): Boolean = Settings.canDrawOverlays(this)

    /** The controller's dialog, then the overlay settings; the result comes back to this activity. */
    fun requestOverlayPermission() {
        permissionUIHelper.requestOverlayPermission(KindDispatcher(0, this))
    }

    fun isAccessibilityPermissionGranted(): Boolean = permissionUIHelper.permissionManager.isAccessibilityServiceEnabled()

    /** The controller's dialog, then the accessibility settings; the result comes back to this activity. */
    fun requestAccessibilityPermission() {
        permissionUIHelper.requestAccessibilityPermission(AccessibilityPermissionCallback(0, this))
    }

    fun refreshPermissionState() {
        val manager = permissionUIHelper.permissionManager
        updatePermissionStates()
        Log.i(TAG, "refreshPermissionState: bluetooth=${manager.hasBluetoothPermission()}, overlay=${manager.hasOverlayPermission()}")
    }

    fun updatePermissionStates() {
        val manager = permissionUIHelper.permissionManager
        remapViewModel.setBluetoothPermissionGranted(manager.hasBluetoothPermission())
        remapViewModel.setOverlayPermissionGranted(manager.hasOverlayPermission())
        // Throws UninitializedPropertyAccessException if permissionStateHelper has not been
        // injected before the first refresh.
        permissionStateHelper.permissionGranted.value = manager.hasBluetoothPermission()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The refresh runs before the controller, so whatever the controller triggers already sees
        // the new state in the view model.
        if (requestCode == REQUEST_CODE_BLUETOOTH) {
            refreshPermissionState()
            // A grant reaches the pending callback; a denial gets the controller's app-settings dialog.
            permissionUIHelper.onRequestPermissionsResult(requestCode, grantResults)
        }
    }
}
