// Stand for navigation-runtime internals as app.gamepad.callbacks.ComponentFactory kinds 17-19 and
// 25 use them: NavHostController (k1.b0_2: context a_3, navigator provider u, lifecycle owner n and
// its observer r, which follows the host's lifecycle state, view model o, back stack g, saved
// navigator state d, saved back stack e, back stack ids l, saved back stack states m, deep-link
// flag f, lazy inflater B, v() sets the graph), NavInflater (k1.c0_2: b() reads a graph resource),
// NavBackStackEntry (k1.g_2: context d, arguments b()), NavBackStackEntryState (k1.h_2),
// NavControllerViewModel (k1.p_2, factory c) and NavDeepLink (k1.t_2). The navigator provider wraps
// the real NavigatorProvider.
package k1

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.savedstate.SavedStateRegistryOwner

class NavigatorRegistry {
    @JvmField val provider = NavigatorProvider()

    fun a(navigator: Navigator<*>) {
        provider.addNavigator(navigator)
    }
}

class b0_2(@JvmField val a_3: Context) {
    @JvmField val u = NavigatorRegistry()
    @JvmField var n: androidx.fragment.app.Fragment? = null
    @JvmField var hostLifecycleState = Lifecycle.State.INITIALIZED
    /**
     * Only records the state, where NavController's observer also moves its back stack entries.
     */
    @JvmField val r: LifecycleObserver = LifecycleEventObserver { _, event -> hostLifecycleState = event.targetState }
    @JvmField var o: p_2? = null
    @JvmField val g = ArrayDeque<Any?>()
    @JvmField var d: Bundle? = null
    @JvmField var e: Array<Parcelable>? = null
    @JvmField val l = LinkedHashMap<Int, String?>()
    @JvmField val m = LinkedHashMap<String, ArrayDeque<h_2>>()
    @JvmField var f = false
    @JvmField val B: Lazy<Any?> = lazy { c0_2(a_3, u) }
    @JvmField var graph: Any? = null
    @JvmField var startArguments: Bundle? = null

    /**
     * Only stores them, where NavController.setGraph also restores saved state and navigates to
     * the start destination.
     */
    fun v(graph: Any?, startArguments: Bundle?) {
        this.graph = graph
        this.startArguments = startArguments
    }

    /** The state androidx.lifecycle.r0_2 kind 2 saves for this controller. */
    fun saveState(): Bundle = Bundle().apply {
        // Always returns a bundle, even with nothing saved, where NavController gives null, and
        // never writes the back stack states in m.
        d?.let { putBundle("android-support-nav:controller:navigatorState", it) }
        e?.let { putParcelableArray("android-support-nav:controller:backStack", it) }
        putIntArray("android-support-nav:controller:backStackDestIds", l.keys.toIntArray())
        putStringArrayList("android-support-nav:controller:backStackIds", ArrayList(l.values))
        putBoolean("android-support-nav:controller:deepLinkHandled", f)
    }
}

class c0_2(@JvmField val context: Context, @JvmField val provider: NavigatorRegistry) {
    /**
     * Gives the raw XML parser, not an inflated graph as NavInflater does.
     */
    fun b(graphId: Int): Any = context.resources.getXml(graphId)
}

abstract class g_2(@JvmField val d: Context?) : SavedStateRegistryOwner {
    abstract fun b(): Bundle?
}

class h_2(@JvmField val id: String, @JvmField val destinationId: Int, @JvmField val args: Bundle?)

class p_2 : ViewModel() {
    @JvmField val viewModelStores = HashMap<String, ViewModelStore>()

    companion object {
        @JvmField val c: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = p_2() as T
        }
    }
}

class t_2(@JvmField val uriPattern: String?, @JvmField val action: String?, @JvmField val mimeType: String?)
