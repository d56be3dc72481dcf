// Stands for the obfuscated listOf(element) (ya.a_2.h), as app.gamepad.callbacks.ComponentFactory kind 24 calls it.
package ya

object a_2 {
    @JvmStatic
    fun h(element: Any?): List<Any?> = listOf(element)
}
