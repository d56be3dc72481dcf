/*
 * Shadows the application's onCreate in Robolectric. The shadow first installs the device service
 * objects and the category package manager, then runs the real onCreate through a @Direct
 * reflector, which skips this shadow and so does not call itself again. Unless the start.app
 * system property is true, it first stores the current time as the last update check for the app
 * and for one more package. It also sets GpuSupportChecker's type to -1, so the wait afterwards
 * can tell when the startup check has written a result.
 */
package standins

import android.app.Application
import android.app.CategoryInfoPackageManager
import app.gpu.GpuSupportChecker
import app.remote.SharedPrefsStore
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Installs the device stand-ins before the app's Application.onCreate starts its jobs (which bind
 * the device's services), then runs the real onCreate. For the start and the tests that launch the
 * app: @Config(shadows = [StartShadowApplication::class]).
 */
@Implements(className = StartShadowApplication.APP, isInAndroidSdk = false)
class StartShadowApplication : ShadowApplication() {
    @RealObject
    lateinit var app: Application

    @Implementation
    protected fun onCreate() {
        install(app)
        // Tests start on a device that already checked for updates today, so the start's check (a
        // background job binding the account service) runs only in the start command; UpdateCheckTest
        // launches the check itself.
        if (!java.lang.Boolean.getBoolean("start.app")) {
            val prefs = SharedPrefsStore(app).getPrefs()
            for (pkg in listOf(app.packageName, "com.samsung.gpuwatchapp")) {
                // commit, unlike apply, writes the value before it returns, so it is stored before
                // the real onCreate runs.
                prefs.edit().putLong("last_update_check_time_millis_$pkg", System.currentTimeMillis()).commit()
            }
        }
        GpuSupportChecker.gpuControlPanelSupportedType = -1
        reflector(AppReflector::class.java, app).onCreate()
        // The start's GPU support check binds the control panel from a background job; it is let
        // finish here, so no binding of one test's start reaches the next test.
        val end = System.currentTimeMillis() + 3000
        while (GpuSupportChecker.gpuControlPanelSupportedType == -1 && System.currentTimeMillis() < end) {
            Thread.sleep(2)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @ForType(className = APP)
    interface AppReflector {
        @Direct
        fun onCreate()
    }

    companion object {
        const val APP = "com.samsung.android.game.honeyplayplus.BridaVioPlusApplication"

        /** The services of the device: GOS, input, account, update server, GPU control panel, package categories. */
        fun install(app: Application) {
            DeviceStandIns.install(app)
            CategoryInfoPackageManager.install(app)
        }
    }
}
