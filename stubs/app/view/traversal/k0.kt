// Stands for androidx.core.view.ViewCompat's static map of view property animators (k0.a), which
// SortComparator kind 1 reads before comparing.
package app.view.traversal

import java.util.WeakHashMap

object k0 {
    /**
     * ViewCompat.animate never fills this map, unlike the library's private animator map, which
     * that call fills per view.
     */
    @JvmField
    val a = WeakHashMap<Any, Any>()
}
