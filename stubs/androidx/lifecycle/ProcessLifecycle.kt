// Stand for lifecycle-process's ProcessLifecycleOwner (n0_2: counters d, e, flags f, g and the
// registry i), LifecycleRegistry.handleLifecycleEvent (z_2.d) and Lifecycle.Event (o_2), as
// CallbackTask kind 1 uses them.
package androidx.lifecycle

enum class o_2 { ON_PAUSE, ON_STOP }

class z_2 {
    @JvmField val events = ArrayList<o_2>()
    /**
     * Only records it, unlike LifecycleRegistry, which also notifies observers.
     */
    fun d(event: o_2) { events.add(event) }
}

class n0_2 {
    @JvmField var d = 0
    @JvmField var e = 0
    @JvmField var f = false
    @JvmField var g = false
    @JvmField val i = z_2()
}
