// Stand for androidx.fragment's Fragment (its child manager and saved state) and FragmentManager's
// restore of saved state, as CallbackTask kind 6 uses them.
package fragment

import android.os.Bundle

fun interface StateRestorer {
    fun restore(state: Bundle?)
}

class ChildManager(@JvmField val stateRestorer: StateRestorer)

class BaseFragment(@JvmField val childManager: ChildManager) {
    @JvmField var savedState: Bundle? = null
}
