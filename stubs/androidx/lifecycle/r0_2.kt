// Stands for the state providers NavHostFragment registers (r0_2 kind 2: the controller's state,
// kind 3: the graph id), as app.gamepad.callbacks.ComponentFactory kind 25 registers them.
package androidx.lifecycle

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry
import app.gamepad.callbacks.c0

class r0_2(private val kind: Int, private val target: Any?) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = if (kind == 2) {
        (target as k1.b0_2).saveState()
    } else {
        Bundle().apply {
            val graphId = (target as NavHostFragment).c0
            if (graphId != 0) putInt("android-support-nav:fragment:graphId", graphId)
        }
    }
}
