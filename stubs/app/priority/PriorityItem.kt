// Stands for the element type SortComparator kind 8 orders by priority; no caller in the tree sorts
// with that kind, so the real type is not known.
package app.priority

open class PriorityItem(@JvmField val priority: Int)
