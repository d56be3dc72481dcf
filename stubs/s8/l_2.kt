// Stands for a kotlin-reflect element interface (s8.l_2) that SortComparator kind 17 casts to v8.v0_2.
package s8

interface l_2
