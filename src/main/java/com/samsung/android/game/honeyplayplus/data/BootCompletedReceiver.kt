/*
 * Listens for the device's boot broadcasts. On either the normal or the locked (direct-boot)
 * completion action, it fetches the singleton GameEventManager through a Hilt entry point and asks
 * it to subscribe to game events. Any other action is only logged.
 */
package com.samsung.android.game.honeyplayplus.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.reflection.Logger
import coroutine.support.GameEventManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class BootCompletedReceiver : BroadcastReceiver() {
    
    companion object {
        private const val TAG = "BootCompletedReceiver"
    }
    
    // Hilt entry point for the dependencies this receiver needs
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ReceiverEntryPoint {
        fun gameEventManager(): GameEventManager
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        // A null intent, or an intent without an action, ends here before anything is logged.
        val action = intent?.action ?: return
        Logger.info(TAG, "onReceive: Boot event received with action: $action")
        
        if (action == Intent.ACTION_BOOT_COMPLETED || action == Intent.ACTION_LOCKED_BOOT_COMPLETED) {
            Logger.info(TAG, "handleBootCompleted: Device boot completed with action: $action")
            
            try {
                // The dependency comes from the singleton component through the entry point, using
                // the application context rather than the receiver's short-lived one.
                val entryPoint = Logger.entryPoint(context.applicationContext, ReceiverEntryPoint::class.java)
                entryPoint.gameEventManager().subscribeToGameEvents()
                
                Logger.info(TAG, "handleBootCompleted: GameEventManager subscribed successfully")
            } catch (e: Exception) {
                Log.e("HPP:$TAG", "handleBootCompleted: Error subscribing to game events", e)
            }
        } else {
            Logger.info(TAG, "onReceive: Unhandled action: $action")
        }
    }
}
