// Stands for the device services the app reaches: installs the game optimizing service, the input
// service's remap methods, the account service and the update server in one call (for the start).
package standins

import android.app.Application

class DeviceStandIns(
    val gos: GosStandIn,
    val input: InputManagerStandIn,
    val account: AccountStandIn,
    val updateServer: UpdateServerStandIn,
) {
    companion object {
        @JvmStatic
        fun install(app: Application) = DeviceStandIns(
            GosStandIn.install(app), InputManagerStandIn.install(app), AccountStandIn.install(app), UpdateServerStandIn.install())
    }
}
