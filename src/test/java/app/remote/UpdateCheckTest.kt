/*
 * Runs UpdateCheck on an IO coroutine against the update server the test installs, which records
 * each request's parameters and answers from its releases map. For each package, the check stores
 * a result code, the version code answered and the time of the check in the preferences from
 * SharedPrefsStore. A second run on the same day sends no request. Ageing one package's stored
 * time past a day and removing its version code makes the next run ask for that package again.
 */
package app.remote

import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standins.AccountStandIn
import standins.UpdateServerStandIn

/** A plain application: the check is launched here as the start launches it, without the start's own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpdateCheckTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read goes through a new SharedPrefsStore.
     */
    private val prefs get() = SharedPrefsStore(app).getPrefs()
    private val gpuWatch = "com.samsung.gpuwatchapp"

    /** The start's launch of the check, waited for until [requests] requests were answered and stored. */
    private fun check(server: UpdateServerStandIn, requests: Int) {
        // UpdateCheck is itself the coroutine body, cast to the suspend lambda type that launch
        // expects.
        val job = CoroutineScope(Dispatchers.IO).launch(block = UpdateCheck(InputContextHolder(app), null) as suspend CoroutineScope.() -> Unit)
        val end = System.currentTimeMillis() + 10000
        // Waits up to ten seconds for the job, the request count and both stored version codes. On
        // timeout it returns quietly and the asserts after it report.
        while (System.currentTimeMillis() < end && !(job.isCompleted && server.requests.size >= requests &&
                prefs.contains("last_update_check_version_code_$gpuWatch") &&
                prefs.contains("last_update_check_version_code_${app.packageName}"))) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun storesTheServersAnswerOnceADay() {
        AccountStandIn.install(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = gpuWatch; longVersionCode = 7 })
        val server = UpdateServerStandIn.install()
        server.releases[app.packageName] = UpdateServerStandIn.Release(200000030, "2.0.00.30")
        server.releases[gpuWatch] = UpdateServerStandIn.Release(7, "1.0")
        check(server, 2)
        // The result is 2 for the app, whose server release is newer than its declared version,
        // and 1 for the package whose release equals the installed 7.
        assertEquals(2, prefs.getInt("last_update_check_result_code_${app.packageName}", -1))
        assertEquals(200000030L, prefs.getLong("last_update_check_version_code_${app.packageName}", -1))
        assertEquals(1, prefs.getInt("last_update_check_result_code_$gpuWatch", -1))
        // Nobody is signed in: the account answer falls through as a failure.
        assertEquals(listOf("FAIL", "FAIL"), server.requests.map { it["cc"] })
        assertEquals(listOf("7"), server.requests.filter { it["appId"] == gpuWatch }.map { it["versionCode"] })
        // The app asks with its declared version.
        assertEquals(listOf("200000029"), server.requests.filter { it["appId"] == app.packageName }.map { it["versionCode"] })

        server.releases[gpuWatch] = UpdateServerStandIn.Release(8, "1.1")
        // A second run on the same day still leaves two requests, so neither package is asked
        // twice.
        check(server, 2)
        assertEquals(2, server.requests.size)
        // 86_400_001 ms is one day plus one millisecond, so the stored time is just over a day
        // old.
        prefs.edit().putLong("last_update_check_time_millis_$gpuWatch", System.currentTimeMillis() - 86_400_001).commit()
        prefs.edit().remove("last_update_check_version_code_$gpuWatch").commit()
        // Only this package is asked again, giving three requests, and its release 8 against the
        // installed 7 now reads as 2.
        check(server, 3)
        assertEquals(3, server.requests.size)
        assertEquals(2, prefs.getInt("last_update_check_result_code_$gpuWatch", -1))
    }
}
