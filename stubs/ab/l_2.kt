// Stands for kotlin-reflect's collection helpers (ab.l_2: d() a compact read-only copy, a() adds an
// element when it is not null), as app.gamepad.callbacks.ComponentFactory kind 20 and
// builtins.mapping.BuiltinsFunctionUtils call them.
package ab

object l_2 {
    @JvmStatic
    fun d(list: List<Any?>): List<Any?> = when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> ArrayList(list).also { it.trimToSize() }
    }

    @JvmStatic
    fun <T> a(list: MutableCollection<T>, element: T?) {
        if (element != null) list.add(element)
    }
}
