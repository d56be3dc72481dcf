// Stand-in for RecyclerView's internal state fields under their obfuscated names (D0, E0, F0),
// which the real RecyclerView keeps private; AnimationCallbacks kind 2 clears them.
package q1

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

open class RecyclerViewFields(context: Context) : RecyclerView(context) {
    @JvmField
    var D0: Any? = null
    @JvmField
    var E0 = false
    @JvmField
    var F0 = false
}
