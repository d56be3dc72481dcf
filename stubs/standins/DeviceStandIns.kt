// Stands for the device services the app reaches: installs the game optimizing service, the input
// service's remap methods, the account service, the update server and the GPU control panel (full panel, type 2) in one call (for the start),
// and gives the device its ANDROID_ID and IMEI (a device always has them; the update and download requests send them).
package standins

import android.app.Application
import android.provider.Settings
import com.samsung.gpuwatchapp.ControlPanelStandIn
import java.util.UUID

class DeviceStandIns(
    val gos: GosStandIn,
    val input: InputManagerStandIn,
    val account: AccountStandIn,
    val updateServer: UpdateServerStandIn,
    val gpuControlPanel: ControlPanelStandIn,
) {
    companion object {
        @JvmStatic
        fun install(app: Application): DeviceStandIns {
            if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null) {
                Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID,
                    UUID.randomUUID().toString().replace("-", "").take(16))
            }
            // A phone has an IMEI (the download request sends its hash).
            RobolectricHost.setImei(app, "35" + (0..12).joinToString("") { (Math.random() * 10).toInt().toString() })
            // The IMEI set above has 15 digits with a random last digit, while a real IMEI ends in
            // a Luhn check digit.
            return DeviceStandIns(GosStandIn.install(app), InputManagerStandIn.install(app), AccountStandIn.install(app),
                UpdateServerStandIn.install(), ControlPanelStandIn.install(app, 2))
        }
    }
}
