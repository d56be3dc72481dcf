// Stands for the element type SortComparator kind 9 orders by index; no caller in the tree sorts
// with that kind, so the real type is not known.
package app.indexing

open class IndexedItem(@JvmField val index: Int)
