// Stands for a library item (v.e_2) that SortComparator kind 15 orders by its int field e.
package v

open class e_2(@JvmField val e: Int)
