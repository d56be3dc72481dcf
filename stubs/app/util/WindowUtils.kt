// Stands for kotlin-reflect's storage getValue (a NotNullLazyValue read as a property delegate: its
// value), as app.gamepad.profile.DeferredValueProvider kind 1 reads a class's member map.
package app.util

object WindowUtils {
    @JvmStatic
    fun getValue(lazyValue: () -> Any?, property: Any?): Any? = lazyValue()
}
