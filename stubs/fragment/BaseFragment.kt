// Stand for androidx.fragment's Fragment (its child manager, saved state and parent manager) and
// FragmentManager's restore of saved state, as CallbackTask kind 6 and the fused
// app.core2.LockingCallback (getParentFragmentManager) use them.
package fragment

import android.os.Bundle
import app.fragment.FragmentHost

fun interface StateRestorer {
    fun restore(state: Bundle?)
}

class ChildManager(@JvmField val stateRestorer: StateRestorer)

class BaseFragment(@JvmField val childManager: ChildManager) {
    @JvmField var savedState: Bundle? = null
    @JvmField var parentManager: FragmentHost? = null

    fun fragmentState(): FragmentHost =
        parentManager ?: throw IllegalStateException("Fragment $this not associated with a fragment manager.")
}
