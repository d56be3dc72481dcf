package app.work

import aimassist.BackgroundAutoChangeRepository
import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.deviceid.IDeviceIdService
import app.reticle2.BackgroundImageAdapter
import app.service.SamsungServiceConnection
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One class in two roles, as its callers name it:
 * - the background auto changer of the reticle previews: while started it moves the pager on by
 *   one page every INTERVAL_MS;
 * - the OAID reader: binds the device-id service (SamsungServiceConnection kind 0 stores it in
 *   [deviceIdService]) and reads the OAID from it.
 */
class ProfileItemViews private constructor(
    private val pager: ViewPager2?,
    private val adapter: BackgroundImageAdapter?,
    @JvmField val repository: BackgroundAutoChangeRepository?,
    private val context: Context?,
) {
    constructor(pager: ViewPager2, adapter: BackgroundImageAdapter, repository: BackgroundAutoChangeRepository) :
        this(pager, adapter, repository, null)

    constructor(context: Context) : this(null, null, null, context.applicationContext)

    /** The pending page step while auto change runs, else null. */
    @JvmField var task: Runnable? = null

    /** The bound device-id service, null while unbound. */
    @JvmField @Volatile var deviceIdService: IDeviceIdService? = null

    fun startAutoChange() {
        stopAutoChange()
        val pager = pager ?: return
        val step = object : Runnable {
            override fun run() {
                if (adapter!!.itemCount > 0) pager.setCurrentItem(pager.currentItem + 1, true)
                pager.postDelayed(this, INTERVAL_MS)
            }
        }
        task = step
        pager.postDelayed(step, INTERVAL_MS)
    }

    fun stopAutoChange() {
        task?.let { pager?.removeCallbacks(it) }
        task = null
    }

    /** Restarts the wait, so a page chosen by hand stays for a full interval. */
    fun refresh() = startAutoChange()

    /** The device's OAID, or "" when the device-id service is missing or gives none. */
    suspend fun fetchOaid(): String = suspendLoad(this) as String

    /** Reads the OAID from the bound service, once it is connected (up to BIND_TIMEOUT_MS). */
    suspend fun suspendFetch(): Any? {
        val service = withTimeoutOrNull(BIND_TIMEOUT_MS) {
            while (deviceIdService == null) delay(10)
            deviceIdService
        }
        return service?.getOAID().orEmpty()
    }

    companion object {
        const val INTERVAL_MS = 3000L
        const val BIND_TIMEOUT_MS = 3000L
        private const val DEVICE_ID_PACKAGE = "com.samsung.android.deviceidservice"

        /** Binds the device-id service for [views], reads the OAID and unbinds again. */
        @JvmStatic
        suspend fun suspendLoad(views: ProfileItemViews): Any? {
            val context = views.context ?: return ""
            val connection = SamsungServiceConnection(0, views)
            val intent = Intent().setClassName(DEVICE_ID_PACKAGE, "$DEVICE_ID_PACKAGE.DeviceIdService")
            if (!runCatching { context.bindService(intent, connection, Context.BIND_AUTO_CREATE) }.getOrDefault(false)) return ""
            return try {
                runCatching { views.suspendFetch() }.getOrDefault("")
            } finally {
                context.unbindService(connection)
                views.deviceIdService = null
            }
        }
    }
}
