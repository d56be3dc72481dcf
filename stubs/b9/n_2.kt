// Stands for kotlin-reflect's Visibility (b9.n_2): a visibility with a rank, or none when it does not
// compare with others.
package b9

open class n_2(@JvmField val rank: Int?)
