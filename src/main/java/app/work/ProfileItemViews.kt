/*
 * Serves three separate uses with one class: paging the reticle preview pager on a timer, reading
 * the OAID once from the device-id service, and keeping the check icon of a profile row. The pager
 * constructor feeds startAutoChange, stopAutoChange and refresh, which share the one pending task.
 * The context constructor feeds suspendLoad, which binds the service, waits in suspendFetch until
 * the connection fills deviceIdService, and always unbinds. Each constructor leaves the other
 * use's fields null.
 */
package app.work

import aimassist.BackgroundAutoChangeRepository
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.deviceid.IDeviceIdService
import app.reticle2.BackgroundImageAdapter
import app.service.SamsungServiceConnection
import com.samsung.android.game.honeyplayplus.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One class in two roles, as its callers name it:
 * - the background auto changer of the reticle previews: while started it moves the pager on by
 *   one page every INTERVAL_MS;
 * - the OAID reader: binds the device-id service (SamsungServiceConnection kind 0 stores it in
 *   [deviceIdService]) and reads the OAID from it;
 * - the profile list's row helper ([inflate]): a profile row whose check icon is [selectIcon].
 */
class ProfileItemViews private constructor(
    private val pager: ViewPager2?,
    private val adapter: BackgroundImageAdapter?,
    @JvmField val repository: BackgroundAutoChangeRepository?,
    private val context: Context?,
) {
    constructor(pager: ViewPager2, adapter: BackgroundImageAdapter, repository: BackgroundAutoChangeRepository) :
        this(pager, adapter, repository, null)

    /**
     * Only the application context is stored. With no pager, the auto-change calls do nothing on
     * this instance.
     */
    constructor(context: Context) : this(null, null, null, context.applicationContext)

    /** The pending page step while auto change runs, else null. */
    @JvmField var task: Runnable? = null

    /** The check icon of the row made by [inflate]. */
    @JvmField var selectIcon: View? = null

    /** The bound device-id service, null while unbound. */
    @JvmField @Volatile var deviceIdService: IDeviceIdService? = null

    fun startAutoChange() {
        // Cancelling first keeps at most one step pending, so repeated starts or refreshes never
        // stack up and speed up the paging.
        stopAutoChange()
        val pager = pager ?: return
        val step = object : Runnable {
            override fun run() {
                if (adapter!!.itemCount > 0) pager.setCurrentItem(pager.currentItem + 1, true)
                // The step posts itself again, so it runs every INTERVAL_MS until stopAutoChange
                // removes it. With no items it only keeps waiting, so paging starts once items
                // arrive.
                pager.postDelayed(this, INTERVAL_MS)
            }
        }
        // Stored before posting, so stopAutoChange removes this same runnable, which is also the
        // instance each run posts again.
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
        // Polls every 10 ms until the connection sets deviceIdService. After BIND_TIMEOUT_MS,
        // which is 3000 ms or about 300 polls, the block gives null.
        val service = withTimeoutOrNull(BIND_TIMEOUT_MS) {
            while (deviceIdService == null) delay(10)
            deviceIdService
        }
        // A timeout and a null OAID both end as the empty string.
        return service?.getOAID().orEmpty()
    }

    companion object {
        const val INTERVAL_MS = 3000L
        const val BIND_TIMEOUT_MS = 3000L
        private const val DEVICE_ID_PACKAGE = "com.samsung.android.deviceidservice"

        /** A profile row of its own, kept by the view holder for its check icon. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ProfileItemViews {
            val row = inflater.inflate(R.layout.list_item_profile, parent, false)
            // Only the check icon of the inflated row is kept, on a new context-built instance.
            return ProfileItemViews(inflater.context).also { it.selectIcon = row.findViewById(R.id.iv_profile_icon_over) }
        }

        /** Binds the device-id service for [views], reads the OAID and unbinds again. */
        @JvmStatic
        suspend fun suspendLoad(views: ProfileItemViews): Any? {
            // An instance built for the pager has no context, so no bind is tried and the result
            // is empty.
            val context = views.context ?: return ""
            val connection = SamsungServiceConnection(0, views)
            val intent = Intent().setClassName(DEVICE_ID_PACKAGE, "$DEVICE_ID_PACKAGE.DeviceIdService")
            // A bind that throws or returns false ends the call with an empty result.
            if (!runCatching { context.bindService(intent, connection, Context.BIND_AUTO_CREATE) }.getOrDefault(false)) return ""
            return try {
                // Any failure of the read also becomes the empty string, so the String cast in
                // fetchOaid holds.
                runCatching { views.suspendFetch() }.getOrDefault("")
            } finally {
                // Unbinding and clearing the field in finally make the next load wait for a fresh
                // connection instead of reading the old service.
                context.unbindService(connection)
                views.deviceIdService = null
            }
        }
    }
}
