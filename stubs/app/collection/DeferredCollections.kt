// Stand for kotlin-stdlib collection helpers app.gamepad.profile.DeferredValueProvider calls:
// CollectionsKt.toList (x_2.e, ListUtils.copyOf and materialize) and collectionSizeOrDefault
// (IterablesKt).
package app.collection

object x_2 {
    @JvmStatic
    fun e(items: Iterable<*>): List<Any?> = items.toList()
}

object ListUtils {
    @JvmStatic
    fun copyOf(items: Iterable<*>): List<Any?> = items.toList()

    @JvmStatic
    fun materialize(items: Iterable<*>): List<Any?> = items.toList()
}

object IterablesKt {
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
