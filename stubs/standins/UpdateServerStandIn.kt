// Stands for the update/download server (stubUpdateCheck.as, stubDownload.as and the APK
// download): a local HTTP server on the loopback address that answers from the versions it
// holds. install() points the app's client at it through the system property hpp.stub.baseUrl.
package standins

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class UpdateServerStandIn private constructor() {

    /** One app the server offers: its newest version, the APK and its signature text. */
    class Release(val versionCode: Long, val versionName: String, val apk: ByteArray = ByteArray(0), val signature: String = "")

    val releases = ConcurrentHashMap<String, Release>()

    /** The query parameters of every request, in order. */
    val requests = CopyOnWriteArrayList<Map<String, String>>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val baseUrl = "http://127.0.0.1:${server.address.port}/stub/"

    init {
        server.createContext("/stub/stubUpdateCheck.as") { answer(it, updateCheck(query(it))) }
        server.createContext("/stub/stubDownload.as") { answer(it, download(query(it))) }
        server.createContext("/stub/apk/") { exchange ->
            val release = releases[exchange.requestURI.path.removePrefix("/stub/apk/").removeSuffix(".apk")]
            send(exchange, if (release == null) 404 else 200, release?.apk ?: ByteArray(0))
        }
        server.executor = null
        server.start()
    }

    private fun query(exchange: HttpExchange): Map<String, String> {
        val params = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        requests += params
        return params
    }

    /** 2 when a newer version than the caller's is held, 1 when not, 0 for an unknown app. */
    private fun updateCheck(q: Map<String, String>): String {
        val appId = q["appId"].orEmpty()
        val release = releases[appId] ?: return xml("appId" to appId, "resultCode" to 0, "resultMsg" to "unknown app")
        val newer = release.versionCode > (q["versionCode"]?.toLongOrNull() ?: -1L)
        return xml("appId" to appId, "resultCode" to if (newer) 2 else 1,
            "resultMsg" to if (newer) "update available" else "already updated",
            "versionCode" to release.versionCode, "versionName" to release.versionName, "contentSize" to release.apk.size)
    }

    /** 1 with the APK's address when the app is held, 0 when not. */
    private fun download(q: Map<String, String>): String {
        val appId = q["appId"].orEmpty()
        val release = releases[appId] ?: return xml("appId" to appId, "resultCode" to 0, "resultMsg" to "unknown app")
        return xml("appId" to appId, "resultCode" to 1, "resultMsg" to "ok", "downloadURI" to "${baseUrl}apk/$appId.apk",
            "contentSize" to release.apk.size, "versionCode" to release.versionCode, "versionName" to release.versionName,
            "signature" to release.signature)
    }

    private fun xml(vararg fields: Pair<String, Any>): String =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?><result>" +
            fields.joinToString("") { (k, v) -> "<$k>${v.toString().replace("&", "&amp;").replace("<", "&lt;")}</$k>" } + "</result>"

    private fun answer(exchange: HttpExchange, body: String) = send(exchange, 200, body.toByteArray())

    private fun send(exchange: HttpExchange, status: Int, body: ByteArray) {
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    companion object {
        const val BASE_URL_PROPERTY = "hpp.stub.baseUrl"
        private val shared by lazy { UpdateServerStandIn() }

        /** Starts the server (once per process), empties its data and points the app's client at it. */
        @JvmStatic
        fun install(): UpdateServerStandIn {
            val server = shared
            server.releases.clear()
            server.requests.clear()
            System.setProperty(BASE_URL_PROPERTY, server.baseUrl)
            return server
        }
    }
}
