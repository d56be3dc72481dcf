// Stand-in for the bound service of the GPU control panel app (com.samsung.gpuwatchapp/.ControlService,
// Binder interface com.samsung.gpuwatchapp.IControlPanel), which exists only on the maker's devices.
package com.samsung.gpuwatchapp

import android.app.Application
import android.content.ComponentName
import android.os.Binder
import android.os.IBinder
import android.os.Parcel

/**
 * The control panel binder: code 1 answers the GPU control panel type this device supports
 * (1: only through an update of the panel app, 2: the panel can be switched on), code 17 resets
 * the per-game GPU settings the panel keeps and answers whether it did.
 */
class ControlPanelStandIn(var supportedType: Int) : Binder() {

    /** Per-game GPU settings (package name to setting) held by the panel. */
    val gameSettings = HashMap<String, String>()

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            SUPPORTED_TYPE -> {
                data.enforceInterface(DESCRIPTOR)
                reply!!.writeNoException()
                reply.writeInt(supportedType)
                return true
            }
            RESET -> {
                data.enforceInterface(DESCRIPTOR)
                val resettable = supportedType == 2
                if (resettable) {
                    gameSettings.clear()
                }
                reply!!.writeNoException()
                reply.writeInt(if (resettable) 1 else 0)
                return true
            }
        }
        return super.onTransact(code, data, reply, flags)
    }

    companion object {
        const val DESCRIPTOR = "com.samsung.gpuwatchapp.IControlPanel"
        const val SUPPORTED_TYPE = 1
        const val RESET = 17

        @JvmField
        val COMPONENT = ComponentName("com.samsung.gpuwatchapp", "com.samsung.gpuwatchapp.ControlService")

        /**
         * Registers a panel of the given type as the service bindService reaches for COMPONENT
         * (Robolectric's ShadowApplication, found by reflection: Robolectric is not on the app's
         * class path).
         */
        @JvmStatic
        fun install(application: Application, supportedType: Int): ControlPanelStandIn {
            val panel = ControlPanelStandIn(supportedType)
            val shadow = Class.forName("org.robolectric.Shadows")
                .getMethod("shadowOf", Application::class.java)
                .invoke(null, application)
            shadow.javaClass
                .getMethod("setComponentNameAndServiceForBindService", ComponentName::class.java, IBinder::class.java)
                .invoke(shadow, COMPONENT, panel)
            return panel
        }
    }
}
