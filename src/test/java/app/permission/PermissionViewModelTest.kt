/*
 * Drives PermissionViewModel through a whole permission round in one test. A request is published
 * as a one-shot wrapper whose take yields its value once and null after that. Each result updates
 * a granted state, and the Bluetooth and overlay results also publish a one-shot result.
 */
package app.permission

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionViewModelTest {
    @Test
    fun requestsGoOutAsOneShotsAndResultsComeBackAsStateAndOneShot() {
        val vm = PermissionViewModel()
        vm.requestBluetoothPermission()
        val request = vm.bluetoothPermissionRequest.value!!
        assertEquals(Unit, request.take())
        assertNull(request.take())

        vm.onBluetoothPermissionResult(false)
        assertEquals(false, vm.bluetoothPermissionGranted.value)
        assertEquals(false, vm.bluetoothPermissionResult.value!!.take())
        // setPermissionGranted feeds the overlay state, as the two asserts after it show.
        vm.setPermissionGranted(true)
        assertEquals(true, vm.overlayPermissionGranted.value)
        assertEquals(true, vm.overlayPermissionResult.value!!.take())
        vm.onAccessibilityPermissionResult(true)
        assertEquals(true, vm.accessibilityPermissionGranted.value)

        vm.allowAppEntry()
        assertEquals(Unit, vm.allPermissionsGranted.value!!.take())
    }
}
