// Stands for kotlin-reflect's Visibilities.compare (b9.o_2.b): two visibilities compare by rank, or
// not at all (null) when either has none; e is the public visibility.
package b9

object o_2 {
    @JvmField val e = n_2(4)

    @JvmStatic
    fun b(first: n_2, second: n_2): Int? {
        val a = first.rank ?: return null
        val b = second.rank ?: return null
        return a - b
    }
}
