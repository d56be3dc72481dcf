// Stands for the device's service registry: hands the stand-ins to Robolectric's shadows (looked up
// by name, since Robolectric is on the class path of the tests and the start only).
package standins

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder

object RobolectricHost {
    private fun shadowOf(app: Application): Any =
        Class.forName("org.robolectric.Shadows").getMethod("shadowOf", Application::class.java).invoke(null, app)!!

    /** bindService(intent) connects to binder under the component name. */
    @JvmStatic
    fun registerBinder(app: Application, intent: Intent, component: ComponentName, binder: IBinder) {
        val shadow = shadowOf(app)
        shadow.javaClass.getMethod("setComponentNameAndServiceForBindServiceForIntent",
            Intent::class.java, ComponentName::class.java, IBinder::class.java).invoke(shadow, intent, component, binder)
    }

    /** getSystemService(name) answers service. */
    @JvmStatic
    fun registerSystemService(app: Application, name: String, service: Any) {
        val shadow = shadowOf(app)
        shadow.javaClass.getMethod("setSystemService", String::class.java, Any::class.java).invoke(shadow, name, service)
    }

    /** The phone's IMEI, as the telephony service answers it. */
    @JvmStatic
    fun setImei(app: Application, imei: String) {
        val telephony = app.getSystemService(android.telephony.TelephonyManager::class.java)
        val shadow = Class.forName("org.robolectric.Shadows")
            .getMethod("shadowOf", android.telephony.TelephonyManager::class.java).invoke(null, telephony)!!
        shadow.javaClass.getMethod("setImei", String::class.java).invoke(shadow, imei)
    }
}
