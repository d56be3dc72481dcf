package app.remote

import android.content.Intent
import android.os.Looper
import com.samsung.android.game.honeyplayplus.data.BootCompletedReceiver
import com.samsung.android.game.honeyplayplus.data.PackageReplacedReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standins.GosStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceTestApp::class)
class GosTest {
    private val app = RuntimeEnvironment.getApplication() as DeviceTestApp
    private val gos = GosStandIn.install(app)

    private fun awaitSubscriptions(count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (gos.subscriptions.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun bootAndPackageReplacedSubscribeToGameEvents() {
        BootCompletedReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        awaitSubscriptions(1)
        val s = gos.subscriptions.single()
        assertEquals(setOf("GAME_RESUMED", "GAME_PAUSED"), s.events)
        assertEquals("com.samsung.android.game.honeyplayplus.GAME_EVENT", s.action)
        assertEquals(app.packageName, s.subscriber)
        assertEquals(32, s.flags)

        gos.subscriptions.clear()
        PackageReplacedReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        awaitSubscriptions(1)
        assertEquals(app.packageName, gos.subscriptions.single().subscriber)
    }
}
