/*
 * Starts the application by taking a data initializer from the Hilt application component, setting
 * up analytics and then starting background work on the IO dispatcher. onCreate first calls
 * injectDependencies, so dataInitializer is filled before any later step reads it. The jobs that
 * use the initializer are launched only while the user is unlocked, but the intro load coroutine
 * is launched either way. Each job gets its own new CoroutineScope, and nothing here holds on to
 * those scopes or cancels them.
 */
package com.samsung.android.game.honeyplayplus

import android.app.Application
import android.os.Build
import android.os.UserManager
import android.util.Log
import com.samsung.context.sdk.samsunganalytics.Configuration
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics
import component.AppComponentSupplier
import component.ApplicationGraph
import component.ProviderContainer
import app.tasks.CoroutineBlock
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.braroria.IntroFastForwardLoadCoroutine
import dagger.hilt.internal.GeneratedComponentManager
import app.remote.InputContextHolder
import app.remote.updateCheck

class BridaVioPlusApplication : Application(), GeneratedComponentManager<Any> {
    /**
     * Built eagerly around this Application, and generatedComponent simply hands its result on.
     */
    val componentManager: ApplicationComponentManager = ApplicationComponentManager(AppComponentSupplier(this))
    lateinit var dataInitializer: InputContextHolder
    /**
     * Guards the lookup, so later calls keep the first instance that was resolved.
     */
    var injected: Boolean = false

    // Resolves the data initializer from the component once, then runs the framework's onCreate.
    fun injectDependencies() {
        if (!injected) {
            injected = true
            // The component must implement both ApplicationGraph and ProviderContainer, and the
            // provider must give an InputContextHolder; otherwise a ClassCastException is thrown
            // during startup.
            dataInitializer =
                (componentManager.generatedComponent() as ApplicationGraph as ProviderContainer).deviceHelper.get() as InputContextHolder
        }
        super.onCreate()
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    override fun onCreate() {
        Log.i("HPP:BridaVioPlusApplication", "onCreate")
        // Has to come before dataInitializer is read below, because reading the lateinit field
        // earlier throws UninitializedPropertyAccessException.
        injectDependencies()

        SamsungAnalytics.setConfiguration(
            this,
            Configuration()
                .setTrackingId("YOUR_TRACKING_ID")
                .setVersion("2.0.00.29")
                .enableAutoDeviceId()
        )

        val userManager = getSystemService(USER_SERVICE) as UserManager
        // While the user is still locked, both initializer jobs are skipped and this method does
        // not schedule them again.
        if (userManager.isUserUnlocked) {
            val initializer = dataInitializer
            // Debug logging happens only on eng and userdebug builds, and the same check guards
            // every Log.d here.
            if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                Log.d("HPP:DataInitializer", "updateGpuControlPanelSupportedType")
            }
            // This job and the update check run independently, with no ordering between them.
            CoroutineScope(Dispatchers.IO).launch(
                block = CoroutineBlock(initializer, null, 9) as suspend CoroutineScope.() -> Unit
            )

            if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                Log.d("HPP:DataInitializer", "checkForAppUpdate")
            }
            CoroutineScope(Dispatchers.IO).launch { initializer.updateCheck() }
        } else {
            if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
                Log.d("HPP:BridaVioPlusApplication", "onCreate: initializeApplication blocked, User not unlocked")
            }
        }

        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d("HPP:BridaVioPlusApplication", "doInBackground")
        }
        val context = applicationContext
        // Runs whatever the lock state, using the application context rather than this instance.
        CoroutineScope(Dispatchers.IO).launch(
            block = IntroFastForwardLoadCoroutine(context, null, 1) as suspend CoroutineScope.() -> Unit
        )
    }
}
