// Stands for androidx.core.view.ViewCompat (c0_2.m = getZ), as SortComparator kind 1 calls it.
package app.view.traversal

import android.view.View
import androidx.core.view.ViewCompat

object c0_2 {
    @JvmStatic
    fun m(view: View): Float = ViewCompat.getZ(view)
}
