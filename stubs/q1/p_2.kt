// Stand-in for an obfuscated RecyclerView ItemAnimator subclass (q1.p_2) with its state field p,
// as AnimationCallbacks kind 2 reads it.
package q1

import androidx.recyclerview.widget.RecyclerView

abstract class p_2 : RecyclerView.ItemAnimator() {
    @JvmField
    var p = 0
}
