/*
 * Keeps a set of StatusCallback listeners, passes game focus and Bluetooth events to them, and
 * registers with the binding client for game resume and pause events. subscribeToGameEvents starts
 * subscribeToGosGameEvents on a background coroutine, and that method sends a JSON request naming
 * this app's package as the subscriber. Focus events reach listeners on the caller's thread, while
 * Bluetooth events reach them later in a main-thread coroutine. Each delivery catches exceptions
 * per listener, so one failure does not stop the others.
 */
package coroutine.support

import android.content.Context
import android.os.Build
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.reflection.Logger
import org.json.JSONObject
import app.remote.GosBindingManager

class GameEventManager(private val context: Context, private val client: GosBindingManager) {

    /**
     * Builds the payload, sends it through client.request and logs the result only on eng or
     * userdebug builds; any exception, a failed request included, is logged and swallowed, so the
     * caller never sees it.
     */
    suspend fun subscribeToGosGameEvents() {
        try {
            val params = JSONObject().apply {
                put("events", "GAME_RESUMED,GAME_PAUSED")
                put("intent_action_name",
                    "com.samsung.android.game.honeyplayplus.GAME_EVENT")
                // The application context's package name is used, so the subscriber name is the
                // same whichever context was passed in.
                put("subscriber_name", context.applicationContext.packageName)
                put("flags", 32)
            }.toString()
            
            val gosResult = client.request("subscribe_events", params)
            
            val msg = "subscribeToGosGameEvents: Game event subscription result: $gosResult"
            val buildType = Build.TYPE
            if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
                Log.d("HPP:GameEventManager", msg)
            }
            
        } catch (e: Exception) {
            Log.e("HPP:GameEventManager", "subscribeToGosGameEvents: Failed to register game event subscription: ${e.message}")
        }
    }

    /**
     * As a set it keeps one entry when the same listener is added twice, and it iterates in
     * insertion order, so listeners hear events in the order they were first added.
     */
    @JvmField
    val listeners = mutableSetOf<StatusCallback>()
    /**
     * Used only by sendBluetoothConnectionEvent and never cancelled here, so deliveries it
     * launches run to completion.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    
    fun addGameEventListener(listener: StatusCallback) {
        listeners += listener
        val msg = "addGameEventListener: Game event listener registered: ${listener.javaClass.simpleName}"
        val buildType = Build.TYPE
        if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
            Log.d("HPP:GameEventManager", msg)
        }
    }
    
    /**
     * Delivers synchronously and calls each listener's onFailure with packageName; with no
     * listeners, only the debug log is written.
     */
    fun notifyGameFocusedIn(packageName: String) {
        val msg = "notifyGameFocusedIn: Notifying game focused in event (listener count: ${listeners.size})"
        val buildType = Build.TYPE
        if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
            Log.d("HPP:GameEventManager", msg)
        }
        
        listeners.forEach { listener ->
            try {
                listener.onFailure(packageName)
            } catch (e: Exception) {
                Log.e("HPP:GameEventManager", "notifyGameFocusedIn: Failed to handle game focused in event: ${listener.javaClass.simpleName}", e)
            }
        }
    }
    
    /**
     * Same as notifyGameFocusedIn, but calls onCancel on each listener.
     */
    fun notifyGameFocusedOut(packageName: String) {
        val msg = "notifyGameFocusedOut: Notifying game focused out event (listener count: ${listeners.size})"
        val buildType = Build.TYPE
        if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
            Log.d("HPP:GameEventManager", msg)
        }
        
        listeners.forEach { listener ->
            try {
                listener.onCancel(packageName)
            } catch (e: Exception) {
                Log.e("HPP:GameEventManager", "notifyGameFocusedOut: Failed to handle game focused out event: ${listener.javaClass.simpleName}", e)
            }
        }
    }
    
    fun sendBluetoothConnectionEvent(action: String, deviceName: String, deviceAddress: String) {
        val msg = "sendBluetoothConnectionEvent: action=$action, deviceName=$deviceName, deviceAddress=$deviceAddress"
        val buildType = Build.TYPE
        if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
            Log.d("HPP:GameEventManager", msg)
        }
        
        // The method returns before any listener runs, and the coroutine iterates the set as it is
        // when it executes, not as it was when the event was sent.
        scope.launch {
            // One failing listener does not keep the others from hearing the event.
            try {
                listeners.forEach { listener ->
                    try {
                        listener.onSuccess(action, deviceName, deviceAddress)
                    } catch (e: Exception) {
                        Log.e("HPP:GameEventManager", "sendBluetoothConnectionEvent: listener failed: ${listener.javaClass.simpleName}", e)
                    }
                }
            } catch (e: Exception) {
                Log.e("HPP:GameEventManager", "sendBluetoothConnectionEvent: delivery failed", e)
            }
        }
    }
    
    /**
     * Each call creates a fresh IO scope; the "started" log is written right after launch, before
     * the request finishes. The catch covers only starting the coroutine, because
     * subscribeToGosGameEvents handles its own errors.
     */
    fun subscribeToGameEvents() {
        Logger.log("GameEventManager", "subscribeToGameEvents: Subscribing to game events")
        
        try {
            CoroutineScope(Dispatchers.IO).launch {
                subscribeToGosGameEvents()
            }
            Logger.log("GameEventManager", "subscribeToGameEvents: Game event subscription started")
        } catch (e: Exception) {
            Log.e("HPP:GameEventManager", "subscribeToGameEvents: Failed to start game event subscription: ${e.message}")
        }
    }
}
