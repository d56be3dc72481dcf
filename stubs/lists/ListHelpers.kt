// Stands for kotlin.collections' Iterable.toList as the fused app.delegate.KindDispatcher calls it.
package lists

object ListHelpers {
    @JvmStatic fun toList(items: Iterable<Any?>): List<Any?> = items.toList()
}
