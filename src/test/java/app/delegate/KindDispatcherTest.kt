/*
 * Checks that KindDispatcher hands a permission result map to the fragment named by FragmentHost's
 * pending request, here tag f0 with request code 7. The expected string shows that the map's order
 * is kept, since linkedMapOf preserves insertion, and that true and false reach the fragment as 0
 * and -1, the PERMISSION_GRANTED and PERMISSION_DENIED values.
 */
package app.delegate

import android.Manifest
import androidx.fragment.app.Fragment
import fragments.FragmentHost
import fragments.PermissionRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KindDispatcherTest {
    @Test
    fun thePermissionResultReachesTheFragmentThatAsked() {
        val results = mutableListOf<String>()
        val fragment = object : Fragment() {
            @Deprecated("")
            override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
                results.add("$requestCode ${permissions.toList()} ${grantResults.toList()}")
            }
        }
        val host = FragmentHost()
        host.fragmentStore.add("f0", fragment)
        host.pendingPermissionRequests.add(PermissionRequest("f0", 7))
        KindDispatcher(0, host).onActivityResult(linkedMapOf(Manifest.permission.CAMERA to true, Manifest.permission.RECORD_AUDIO to false))
        assertEquals(listOf("7 [${Manifest.permission.CAMERA}, ${Manifest.permission.RECORD_AUDIO}] [0, -1]"), results)
    }
}
