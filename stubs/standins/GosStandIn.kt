// Stands for the device's game optimizing service (package com.samsung.android.game.gos), the
// bound service behind com.samsung.android.game.gos.IGosService. It keeps global and per-package
// data in memory, records event subscriptions and broadcasts game events to the subscribers.
package standins

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.samsung.android.game.gos.IGosService
import gos.GosServiceStub
import org.json.JSONObject

class GosStandIn(private val context: Context) : GosServiceStub() {

    /** One subscription: the events wanted, the broadcast action and the subscribing package. */
    data class Subscription(val events: Set<String>, val action: String, val subscriber: String, val flags: Int)

    val globalData = JSONObject().put("ap_clock_available", false)
    val packageData = mutableMapOf<String, JSONObject>()
    val subscriptions = mutableListOf<Subscription>()

    @Synchronized
    override fun requestWithJson(command: String?, json: String?): String? = when (command) {
        "subscribe_events" -> {
            val input = JSONObject(json ?: "{}")
            val events = input.optString("events").split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
            val action = input.optString("intent_action_name")
            val ok = events.isNotEmpty() && action.isNotEmpty()
            if (ok) {
                val subscriber = input.optString("subscriber_name")
                subscriptions.removeAll { it.subscriber == subscriber && it.action == action }
                subscriptions += Subscription(events, action, subscriber, input.optInt("flags"))
            }
            result(ok)
        }
        "get_global_data" -> globalData.toString()
        "get_package_data" -> {
            val pkg = JSONObject(json ?: "{}").optString("package_name")
            JSONObject(packageData[pkg]?.toString() ?: "{}").put("package_name", pkg).toString()
        }
        "set_package_data" -> {
            val input = JSONObject(json ?: "{}")
            val packages = input.optString("package_name").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            for (pkg in packages) {
                val data = packageData.getOrPut(pkg) { JSONObject() }
                input.keys().forEach { key -> if (key != "package_name") data.put(key, input.get(key)) }
            }
            result(packages.isNotEmpty())
        }
        else -> null
    }

    private fun result(ok: Boolean) = JSONObject().put("result", if (ok) "success" else "fail").toString()

    /** A game gained (GAME_RESUMED) or lost (GAME_PAUSED) focus: tell every subscriber of that event. */
    fun sendGameEvent(type: String, packageName: String) {
        val targets = synchronized(this) { subscriptions.filter { type in it.events } }
        for (s in targets) {
            context.sendBroadcast(Intent(s.action).setPackage(s.subscriber)
                .putExtra("type", type).putExtra("pkgName", packageName))
        }
    }

    companion object {
        const val PACKAGE = "com.samsung.android.game.gos"

        /** Registers a new stand-in for the service's bind intent (Robolectric's ShadowApplication). */
        @JvmStatic
        fun install(app: Application): GosStandIn {
            val standIn = GosStandIn(app)
            val intent = Intent(IGosService::class.java.name).setPackage(PACKAGE)
            RobolectricHost.registerBinder(app, intent, ComponentName(PACKAGE, "$PACKAGE.GosService"), standIn)
            return standIn
        }
    }
}
