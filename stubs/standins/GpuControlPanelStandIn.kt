// Stands for the GPU control panel app's bound service (com.samsung.gpuwatchapp/.ControlService,
// Binder interface com.samsung.gpuwatchapp.IControlPanel): code 1 answers the device's supported
// control type, code 17 resets the panel's settings to their defaults.
package standins

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Parcel

class GpuControlPanelStandIn : Binder() {
    private val descriptor = "com.samsung.gpuwatchapp.IControlPanel"

    /** The device's support: -1 none, 1 update only, 2 full panel. */
    @Volatile var supportedType = -1

    /** The panel's settings; a reset empties them. */
    val settings = java.util.concurrent.ConcurrentHashMap<String, String>()

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1 && code != 17) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(descriptor)
        reply?.writeNoException()
        if (code == 1) {
            reply?.writeInt(supportedType)
        } else {
            settings.clear()
            reply?.writeInt(1)
        }
        return true
    }

    companion object {
        /** Registers a new stand-in for the bind intent the client sends. */
        @JvmStatic
        fun install(app: Application): GpuControlPanelStandIn {
            val standIn = GpuControlPanelStandIn()
            val component = ComponentName("com.samsung.gpuwatchapp", "com.samsung.gpuwatchapp.ControlService")
            RobolectricHost.registerBinder(app, Intent().setComponent(component), component, standIn)
            return standIn
        }
    }
}
