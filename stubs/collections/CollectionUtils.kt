// Stands for kotlin.collections' firstOrNull, joinTo and joinToString (with their default masks) as
// the fused app.delegate.KindDispatcher calls them.
package collections

object CollectionUtils {
    @JvmStatic fun firstOrNull(items: List<Any?>): Any? = items.firstOrNull()

    /**
     * mask is ignored; kotlin's $default form would swap in defaults for set bits.
     */
    @JvmStatic fun joinTo(
        items: Iterable<Any?>, buffer: StringBuilder, separator: CharSequence, prefix: CharSequence?,
        postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int,
    ): StringBuilder = items.joinTo(buffer, separator, prefix ?: "", postfix ?: "", transform = transform)

    @JvmStatic fun joinToString(
        items: Iterable<Any?>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?, mask: Int,
    ): String = joinTo(items, StringBuilder(), separator, prefix, postfix, transform, mask).toString()
}
