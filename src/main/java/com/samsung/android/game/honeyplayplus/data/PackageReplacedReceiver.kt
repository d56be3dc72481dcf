/*
 * Reacts when this app's own package has been replaced by an update. It fetches the singleton
 * GameEventManager through a Hilt entry point and subscribes to game events again. Every other
 * action is logged and ignored.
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

class PackageReplacedReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "PackageReplacedReceiver"
    }

    // Hilt entry point for the dependencies this receiver needs
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ReceiverEntryPoint {
        fun gameEventManager(): GameEventManager
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        // Unlike the boot receiver, a missing action does not return early here: it is logged as
        // null and falls into the else branch.
        val action = intent?.action
        Logger.info(TAG, "onReceive: Package event received: action=$action")

        if (action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            Logger.info(TAG, "handlePackageReplaced: Handling package replaced event")
            try {
                // This is the same lookup as at boot: the application context reaches the
                // singleton component, and a failure anywhere in the lookup or the subscription is
                // caught and logged below.
                val entryPoint = Logger.entryPoint(context.applicationContext, ReceiverEntryPoint::class.java)
                entryPoint.gameEventManager().subscribeToGameEvents()
                Logger.info(TAG, "handlePackageReplaced: Successfully subscribed to game events")
            } catch (e: Exception) {
                Log.e("HPP:$TAG", "handlePackageReplaced: Error subscribing to game events", e)
            }
        } else {
            Logger.info(TAG, "onReceive: Unknown package event: $action")
        }
    }
}
