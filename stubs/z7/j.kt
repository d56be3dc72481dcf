// Stands for kotlin.collections' ArraysKt.toList (z7.j.N), as the app.remote serializers turn their
// type-parameter arrays into lists.
package z7

object j {
    @JvmStatic
    fun N(array: Array<out Any?>): List<Any?> = array.toList()
}
