// Stands for the owner producer of a fragment's view-model lazy (invoke() the owner, here the
// fragment itself), as app.gamepad.callbacks.ComponentFactory kind 12 calls it.
package app.gamepad.producers

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) {
    fun invoke(): Any? = fragment
}
