/*
 * Handles the app's own game-event broadcast, which carries an event type and a package name as
 * string extras. A resumed event tells GameEventManager that the game gained focus, then shows the
 * aim overlay for that package. A paused event tells it that focus was lost, then hides the aim
 * and clears the game. Both handlers fetch their singletons through a Hilt entry point on the
 * application context, and they log any failure rather than throw it.
 */
package com.samsung.android.game.honeyplayplus.data.gameevent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import aimassist.AimAssistManager
import app.overlay.OverlayManager
import app.reflection.Logger
import coroutine.support.GameEventManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class GameEventReceiver : BroadcastReceiver() {
    
    companion object {
        private const val TAG = "GameEventReceiver"
        private const val ACTION_GAME_EVENT = "com.samsung.android.game.honeyplayplus.GAME_EVENT"
        private const val EVENT_GAME_RESUMED = "GAME_RESUMED"
        private const val EVENT_GAME_PAUSED = "GAME_PAUSED"
        /**
         * These are the extra keys the sender must fill. The event type must exactly equal one of
         * the two event constants above, and the package name is passed through unchanged.
         */
        private const val EXTRA_GAME_EVENT = "type"
        private const val EXTRA_PACKAGE_NAME = "pkgName"
    }
    
    // Hilt entry point for the dependencies this receiver needs
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ReceiverEntryPoint {
        fun controllerMappingHelper(): OverlayManager
        fun gameEventManager(): GameEventManager
        fun aimAssistManager(): AimAssistManager
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context, a null intent or any other action is ignored without logging, and a
        // missing type or package extra also returns silently.
        if (context != null && intent != null && intent.action == ACTION_GAME_EVENT) {
            val gameEvent = intent.getStringExtra(EXTRA_GAME_EVENT) ?: return
            val packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME) ?: return
            
            Logger.info(TAG, "onReceive: Game event received: gameEvent=$gameEvent, packageName=$packageName")
            when (gameEvent) {
                EVENT_GAME_RESUMED -> handleGameFocusedIn(context, packageName)
                EVENT_GAME_PAUSED -> handleGameFocusedOut(context, packageName)
                else -> Logger.info(TAG, "onReceive: Unknown game event: $gameEvent")
            }
        }
    }

    /**
     * On focus-in, GameEventManager is notified first. Because both calls share one try block, an
     * exception there means the aim is never shown.
     */
    @Suppress("LongMethod")
    private fun handleGameFocusedIn(context: Context, packageName: String) {
        Logger.info(TAG, "handleGameFocusedIn: Starting to handle game focused in event for $packageName")
        try {
            val entryPoint = Logger.entryPoint(context.applicationContext, ReceiverEntryPoint::class.java)
            val overlayManager = entryPoint.controllerMappingHelper()
            val gameEventManager = entryPoint.gameEventManager()
            
            gameEventManager.notifyGameFocusedIn(packageName)
            
            val aimAssistManager = entryPoint.aimAssistManager()
            
            Logger.info(TAG, "handleGameFocusedIn: Showing aim for $packageName")
            aimAssistManager.showAim(packageName)
        } catch (e: Exception) {
            Log.e("HPP:$TAG", "handleGameFocusedIn: Failed to notify game focused in", e)
        }
    }

    /**
     * On focus-out, GameEventManager is likewise notified first, and an exception there skips
     * hiding the aim. The package name reaches only the manager and the log, not
     * hideAimAndClearGame.
     */
    @Suppress("LongMethod")
    private fun handleGameFocusedOut(context: Context, packageName: String) {
        Logger.info(TAG, "handleGameFocusedOut: Starting to handle game focused out event for $packageName")
        try {
            val entryPoint = Logger.entryPoint(context.applicationContext, ReceiverEntryPoint::class.java)
            val overlayManager = entryPoint.controllerMappingHelper()
            val gameEventManager = entryPoint.gameEventManager()
            
            gameEventManager.notifyGameFocusedOut(packageName)
            
            val aimAssistManager = entryPoint.aimAssistManager()
            
            Logger.info(TAG, "handleGameFocusedOut: Hiding aim and clearing game info")
            aimAssistManager.hideAimAndClearGame()
        } catch (e: Exception) {
            Log.e("HPP:$TAG", "handleGameFocusedOut: Failed to notify game focused out", e)
        }
    }

}
