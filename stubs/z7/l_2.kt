// Stands for the obfuscated collection helper (z7.l_2.T: copy a list) that androidx.lifecycle.c1_2 kind 9 calls.
package z7

object l_2 {
    @JvmStatic
    fun T(list: Collection<*>): Any = c9.c_2(list.toList())
}
