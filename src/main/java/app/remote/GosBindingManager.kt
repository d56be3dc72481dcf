/*
 * Binds to the game service and forwards command/input string pairs to its requestWithJson method.
 * The connection has three states: connect moves it from IDLE to BINDING, calls bindService, then
 * yields until onServiceConnected sets BOUND, while onServiceDisconnected or a bind failure sets
 * it back to IDLE so a later call binds again. request wraps connect in a 5-second timeout, then
 * calls the service stored by the callback.
 */
package app.remote

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.samsung.android.game.gos.IGosService
import gos.GosServiceProxy
import gos.GosServiceStub
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield

class GosBindingManager(val context: Context) : ServiceConnection {

    /**
     * Set only by onServiceConnected and cleared by onServiceDisconnected.
     */
    var service: IGosService? = null
    val connectionLock = Mutex()
    /**
     * IDLE before any bind and after a disconnect or failed bind, BINDING while waiting for the
     * callback, BOUND once the callback has run.
     */
    var state = ConnectionState.IDLE

    suspend fun connect() {
        // Only an IDLE manager starts a bind. A call made while BINDING waits for that bind to
        // finish; a call made while BOUND returns at once.
        while (state == ConnectionState.BINDING) {
            yield()
        }
        if (state != ConnectionState.IDLE) {
            return
        }
        try {
            val intent = Intent(IGosService::class.java.name)
            intent.setPackage("com.samsung.android.game.gos")
            // The state is set before bindService so that a concurrent connect waits in the loop
            // above instead of binding a second time.
            state = ConnectionState.BINDING
            context.bindService(intent, this as ServiceConnection, Context.BIND_AUTO_CREATE)

            // wait until onServiceConnected marks the connection as bound
            while (state != ConnectionState.BOUND) {
                yield()
            }
        } catch (t: Throwable) {
            val message = t.toString()
            val buildType = android.os.Build.TYPE
            // Failures are logged only on eng or userdebug builds; on other builds they pass
            // silently.
            val isDebug = buildType != null && (buildType == "eng" || buildType == "userdebug")
            if (isDebug) {
                Log.d("HPP:" + "GOSBindingManager", message)
            }
            // Going back to IDLE lets the next connect call try the bind again.
            state = ConnectionState.IDLE
        }
    }

    suspend fun request(command: String, input: String): String {
        // Stays "" when there is no service, the service returns null, or the call throws.
        var result = ""
        val message = "request: command: $command, input: $input"
        val buildType = android.os.Build.TYPE
        if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
            Log.d("HPP:" + "GOSBindingManager", message)
        }
        // A timeout throws TimeoutCancellationException out of request, because the try below does
        // not cover this line.
        withTimeout(5000L) { connect() }
        try {
            // Read once into a local so that a disconnect between the null check and the call
            // cannot null it mid-use.
            val svc = service
            if (svc != null) {
                val response = svc.requestWithJson(command, input)
                if (response != null) {
                    result = response
                    val msg = "request: command: $command, input: $input"
                    val bt = android.os.Build.TYPE
                    if (bt != null && (bt == "eng" || bt == "userdebug")) {
                        Log.d("HPP:" + "GOSBindingManager", msg)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("HPP:" + "GOSBindingManager", "requestWithJson failed: " + e)
        }
        return result
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val stubCode = GosServiceStub.code
        service = if (binder == null) {
            null
        } else {
            // Returns the service object itself when it lives in this process; otherwise null, and
            // the binder is remote.
            val iface = binder.queryLocalInterface("com.samsung.android.game.gos.IGosService")
            if (iface != null && iface is IGosService) {
                iface
            } else {
                // remote binder: wrap it in a proxy
                val proxy = GosServiceProxy()
                proxy.remote = binder
                proxy
            }
        }
        // BOUND is set even for a null binder, so connect returns while service is still null and
        // request then returns "".
        state = ConnectionState.BOUND
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
        state = ConnectionState.IDLE
    }
}
