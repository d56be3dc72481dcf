// Stands for the element type SortComparator kind 13 orders by position. Its caller
// (InstalledGamesFragment) sorts model.InstalledGameInfo, which is not written yet.
package app.ordering

open class OrderedItem(@JvmField val position: Int)
