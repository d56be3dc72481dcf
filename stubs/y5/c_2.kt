// Stands for an obfuscated library class (y5.c_2) that two library roles name: Room's open-delegate
// callback pair, whose inner callback c DispatchFunction kind 11 reads when a connection opens, and
// Lottie's mutable pair key, as androidx.lifecycle.c1_2 kind 4 (the font asset manager) keeps it.
package y5

class c_2(@JvmField val c: Any? = null)
