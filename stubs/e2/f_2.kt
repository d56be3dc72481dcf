// Stands for a library item (e2.f_2) that SortComparator kind 5 orders by its int field a.
package e2

open class f_2(@JvmField val a: Int)
