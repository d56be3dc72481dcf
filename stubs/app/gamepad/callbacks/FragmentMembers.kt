// Stand for the obfuscated members of androidx.fragment's Fragment and of NavHostFragment that
// ComponentFactory kind 25 reads, over the real public API: n() the context, S() requireContext,
// m() the child fragment manager, g() the view model store, z the id, i the arguments, Q and i()
// the lifecycle (a() adds an observer, f() removes one), U.c the saved-state registry and c0 the
// host's graph id.
package app.gamepad.callbacks

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.NavHostFragment
import java.util.WeakHashMap

class LifecycleMembers(private val lifecycle: Lifecycle) {
    fun a(observer: LifecycleObserver) = lifecycle.addObserver(observer)

    fun f(observer: LifecycleObserver) = lifecycle.removeObserver(observer)
}

class SavedStateMembers(@JvmField val c: f2.f_2)

fun Fragment.n(): Context? = context

fun Fragment.S(): Context = requireContext()

fun Fragment.m(): FragmentManager = childFragmentManager

fun Fragment.g(): ViewModelStore = viewModelStore

fun Fragment.i(): LifecycleMembers = LifecycleMembers(lifecycle)

val Fragment.z: Int get() = id

val Fragment.i: Bundle? get() = arguments

val Fragment.Q: LifecycleMembers get() = LifecycleMembers(lifecycle)

val Fragment.U: SavedStateMembers get() = SavedStateMembers(f2.f_2(savedStateRegistry))

private val graphIds = WeakHashMap<NavHostFragment, Int>()

var NavHostFragment.c0: Int
    get() = graphIds[this] ?: 0
    set(value) {
        graphIds[this] = value
    }
