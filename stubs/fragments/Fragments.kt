// Stand for androidx.fragment's FragmentManager (FragmentHost, its pending permission launches),
// FragmentStore and LaunchedFragmentInfo (PermissionRequest), as the fused
// app.delegate.KindDispatcher's permission-result callback reads them.
package fragments

import androidx.fragment.app.Fragment
import java.util.ArrayDeque

class PermissionRequest(@JvmField val fragmentWho: String, @JvmField val requestCode: Int)

class FragmentStore {
    private val active = HashMap<String, Fragment>()

    fun add(who: String, fragment: Fragment) { active[who] = fragment }
    /**
     * Searches only fragments added here; androidx also searches each active fragment's child
     * fragments.
     */
    fun findFragmentByWho(who: String): Fragment? = active[who]
}

class FragmentHost {
    @JvmField val pendingPermissionRequests = ArrayDeque<PermissionRequest>()
    @JvmField val fragmentStore = FragmentStore()
}
