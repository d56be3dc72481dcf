// Stands for a RecyclerView-internal item (q1.q_2) that SortComparator kind 11 orders by its int a.
package q1

open class q_2(@JvmField val a: Int)
