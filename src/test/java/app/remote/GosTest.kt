/*
 * Runs the receivers and the binding client of DeviceTestApp against the game service the test
 * installs, which keeps every subscription it gets. Boot and package-replaced broadcasts must each
 * leave one subscription naming this package. Requests run through app.gosClient.request on an IO
 * coroutine while the test thread keeps idling the main looper. The last test starts a second
 * request while the first is still binding and expects both to get the same non-empty answer.
 */
package app.remote

import android.content.Intent
import android.os.Looper
import com.samsung.android.game.honeyplayplus.data.BootCompletedReceiver
import com.samsung.android.game.honeyplayplus.data.PackageReplacedReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /**
     * Polls for up to five seconds, idling the main looper on each pass so work posted there can
     * finish. It returns without failing on timeout, leaving the assert after it to report.
     */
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

        // Cleared so that the single() check below sees only the package-replaced subscription.
        gos.subscriptions.clear()
        PackageReplacedReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        awaitSubscriptions(1)
        assertEquals(app.packageName, gos.subscriptions.single().subscriber)
    }

    /**
     * Blocks until the request coroutine ends, idling the main looper from this thread because the
     * request cannot complete until the looper runs.
     */
    private fun request(command: String, json: String): String {
        val answer = CoroutineScope(Dispatchers.IO).async { app.gosClient.request(command, json) }
        while (!answer.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return answer.getCompleted()
    }

    @Test
    fun gamepadSettingIsSetAndReadBackThroughGos() {
        val game = "com.example.game"
        // The setting string goes in as given and comes back unchanged under gamepad_setting. The
        // default FeatureFlag reads back with using_pkg_value true.
        val set = Json.encodeToString(JsonData.Companion.serializer(),
            JsonData(game, "AA:BB:CC:DD:EE:01 3", FeatureFlags(FeatureFlag())))
        assertEquals("success", JSONObject(request("set_package_data", set)).getString("result"))
        val data = JSONObject(request("get_package_data", Json.encodeToString(JsonPackageData.Companion.serializer(), JsonPackageData(game))))
        assertEquals("AA:BB:CC:DD:EE:01 3", data.getString("gamepad_setting"))
        assertEquals(true, data.getJSONObject("feature_flags").getJSONObject("gamepad").getBoolean("using_pkg_value"))
    }

    @Test
    fun aRequestMadeWhileTheFirstOneBindsWaitsForTheBindAndGetsItsAnswer() {
        val get = Json.encodeToString(JsonPackageData.Companion.serializer(), JsonPackageData("com.example.game"))
        val first = CoroutineScope(Dispatchers.IO).async { app.gosClient.request("get_package_data", get) }
        // Busy-waits without idling the looper, so the first request stays in BINDING until the
        // second one has started.
        while (app.gosClient.state != ConnectionState.BINDING) Thread.sleep(5)
        // The second one starts on this thread, so it meets the bind under way before the looper runs.
        val second = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) { app.gosClient.request("get_package_data", get) }
        while (!first.isCompleted || !second.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(first.getCompleted().isNotEmpty())
        assertEquals(first.getCompleted(), second.getCompleted())
    }
}
