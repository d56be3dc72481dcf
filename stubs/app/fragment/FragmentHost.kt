// Stand for androidx.fragment's FragmentManager (FragmentHost: its parent fragment, its host and its
// FragmentLifecycleCallbacksDispatcher, the fused app.core2.LockingCallback) and FragmentHostCallback
// (HostState: the host's context), as LockingCallback's setFlagA..N read them.
package app.fragment

import app.core2.LockingCallback
import app.overlay.ui.OverlayPanel
import fragment.BaseFragment

class HostState(@JvmField val panel: OverlayPanel)

class FragmentHost(@JvmField val hostState: HostState, @JvmField val fragment: BaseFragment?) {
    @JvmField val flags = LockingCallback(this)
}
