// Stand for kotlin-reflect's JavaArrayAnnotationArgument (h9.g_2: a() its elements) and
// JavaEnumValueAnnotationArgument (h9.s_2: b the enum entry), as app.gamepad.callbacks.ComponentFactory
// kinds 23 and 24 read them.
package h9

class g_2(private val elements: List<Any?>) {
    fun a(): List<Any?> = elements
}

class s_2(@JvmField val b: Enum<*>)
