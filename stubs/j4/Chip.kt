// Stand for Material's Chip internals that gpu.ui.CheckedChangeListener kind 1 (the chip's own
// checked-change hook) reads: the chip's private listeners, internal m (MaterialCheckable
// onCheckedChangeListenerInternal, set by its CheckableGroup) and l (the app's onCheckedChangeListener),
// and that internal listener f_2 (the group's per-chip MaterialCheckable.OnCheckedChangeListener,
// holding its CheckableGroup in group).
package j4

import android.content.Context
import android.widget.CompoundButton

open class Chip(context: Context) : com.google.android.material.chip.Chip(context) {
    /**
     * These are the stub's own fields, and the Material Chip never calls them.
     */
    @JvmField var m: f_2? = null
    @JvmField var l: CompoundButton.OnCheckedChangeListener? = null
}

open class f_2(@JvmField val group: Any?)
