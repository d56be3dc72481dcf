// Stands for a kotlin-reflect element (v8.v0_2) that SortComparator kind 17 orders by its name c().
package v8

abstract class v0_2 {
    abstract fun c(): String
}
