/*
 * Runs GpuSupportChecker.check on the IO dispatcher against a control panel installed to answer
 * support type 1, then checks that the checker stored that type.
 */
package app.gpu

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.samsung.gpuwatchapp.ControlPanelStandIn

@RunWith(RobolectricTestRunner::class)
class GpuSupportCheckerTest {
    @Test
    fun storesTheSupportTypeTheControlPanelAnswers() {
        val app = RuntimeEnvironment.getApplication()
        ControlPanelStandIn.install(app, 1)
        val job = CoroutineScope(Dispatchers.IO).launch { GpuSupportChecker.check(app) }
        val end = System.currentTimeMillis() + 5000
        // Posted main-looper work runs here only when the looper is idled, so the wait idles it on
        // each pass. The 5 s cap ends a check that never finishes.
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(1, GpuSupportChecker.gpuControlPanelSupportedType)
    }
}
