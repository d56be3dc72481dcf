// Stands for kotlin-reflect's annotation loader visitor (na.d0_2) that androidx.lifecycle.c1_2 kind 9
// delegates to; f holds its collected arguments by name.
package na

abstract class d0_2 : t9.l_2 {
    @JvmField
    var f: Any? = HashMap<Any?, Any?>()
}
