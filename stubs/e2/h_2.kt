// Stands for a library item (e2.h_2) that SortComparator kind 6 orders by its int field a.
package e2

open class h_2(@JvmField val a: Int)
