// Stands for RecyclerView's GapWorker.Task (q1.z_2): immediate (a), view velocity (b), distance to
// the item (c) and the view (d), as SortComparator kind 12 orders prefetch tasks.
package q1

import androidx.recyclerview.widget.RecyclerView

open class z_2(
    @JvmField val a: Boolean,
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val d: RecyclerView?,
)
