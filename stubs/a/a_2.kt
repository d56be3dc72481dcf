// Stands for kotlin.comparisons.compareValues (a.a_2.f), as SortComparator's compare kinds call it.
package a

object a_2 {
    @JvmStatic
    fun <T : Comparable<*>> f(first: T?, second: T?): Int = compareValues(first, second)
}
