// Stands for kotlin-reflect's ContextClassReceiver (la.a_2: the class, the receiver type and F0() the
// label), as app.gamepad.callbacks.ComponentFactory kind 9 rebuilds context receivers.
package la

class a_2(@JvmField val owner: Any?, @JvmField val type: ra.w_2?, private val label: aa.f_2?) {
    fun F0(): aa.f_2? = label
}
