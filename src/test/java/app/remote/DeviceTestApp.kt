/*
 * Serves as the application for tests that run the boot and package-replaced receivers. It answers
 * generatedComponent with one object implementing both receivers' entry points, so their
 * gameEventManager lookup returns a GameEventManager. That manager is built lazily on a single
 * shared GosBindingManager, which tests can also call directly through gosClient.
 */
package app.remote

import android.app.Application
import com.samsung.android.game.honeyplayplus.data.BootCompletedReceiver
import com.samsung.android.game.honeyplayplus.data.PackageReplacedReceiver
import coroutine.support.GameEventManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/** Test application: hands the receivers' entry points the objects the app graph would build. */
class DeviceTestApp : Application(), GeneratedComponentManager<Any> {
    val gosClient by lazy { GosBindingManager(this) }
    val gameEvents by lazy { GameEventManager(this, gosClient) }

    private val component = object : GeneratedComponent, BootCompletedReceiver.ReceiverEntryPoint,
        PackageReplacedReceiver.ReceiverEntryPoint {
        override fun gameEventManager() = gameEvents
    }

    override fun generatedComponent(): Any = component
}
