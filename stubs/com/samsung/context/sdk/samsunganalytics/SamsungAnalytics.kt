// Stand-in for the Samsung Analytics SDK (com.samsung.context.sdk.samsunganalytics): keeps the
// configuration it is given and records every log it is sent, in memory, instead of uploading.
package com.samsung.context.sdk.samsunganalytics

import android.app.Application

class Configuration {
    var trackingId: String? = null
    var version: String? = null
    var autoDeviceId = false

    fun setTrackingId(id: String): Configuration = apply { trackingId = id }
    fun setVersion(v: String): Configuration = apply { version = v }
    fun enableAutoDeviceId(): Configuration = apply { autoDeviceId = true }
}

class SamsungAnalytics private constructor(val application: Application?, val configuration: Configuration?) {
    /** Every log sent, oldest first. */
    val logs: MutableList<Map<String, String>> = mutableListOf()

    /** The screen names of the screen-view logs, oldest first. */
    val screenViews: List<String> get() = logs.filter { it["t"] == "pv" }.mapNotNull { it["pn"] }

    fun sendLog(log: Map<String, String>): Int {
        logs += log
        return 0
    }

    companion object {
        private var instance: SamsungAnalytics? = null

        @JvmStatic
        @Synchronized
        fun setConfiguration(application: Application, configuration: Configuration) {
            instance = SamsungAnalytics(application, configuration)
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): SamsungAnalytics = instance ?: SamsungAnalytics(null, null).also { instance = it }
    }
}

class LogBuilders {
    class ScreenViewBuilder {
        private val log = linkedMapOf("t" to "pv")

        fun setScreenView(name: String): ScreenViewBuilder = apply { log["pn"] = name }
        fun build(): Map<String, String> = LinkedHashMap(log)
    }
}
