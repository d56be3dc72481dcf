// Stands for savedstate's SavedStateRegistry under its obfuscated name (f2.f_2: c() consumes a
// restored state, f() registers a provider), over the real registry, as
// app.gamepad.callbacks.ComponentFactory kind 25 reads and registers the navigation state.
package f2

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

class f_2(private val registry: SavedStateRegistry) {
    fun c(key: String): Bundle? = registry.consumeRestoredStateForKey(key)

    fun f(key: String, provider: SavedStateRegistry.SavedStateProvider) = registry.registerSavedStateProvider(key, provider)
}
