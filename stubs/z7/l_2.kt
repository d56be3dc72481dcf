// Stands for the obfuscated collection helper (z7.l_2.T: copy a list) that androidx.lifecycle.c1_2 kind 9 calls,
// and CollectionsKt.joinToString with its defaults (z7.l_2.I) that app.work.ConfigHelper calls, and
// CollectionsKt.firstOrNull (z7.l_2.U) that builtins.mapping.BuiltinsFunctionUtils calls.
package z7

object l_2 {
    @JvmStatic
    fun U(items: Iterable<*>): Any? = items.firstOrNull()

    @JvmStatic
    fun T(list: Collection<*>): Any = c9.c_2(list.toList())

    /**
     * mask is ignored, so each passed argument is used as given.
     */
    @JvmStatic
    fun I(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}
