// Stand for kotlin-reflect's DeserializedClassDescriptor (ClassContext: its lazily computed member
// map, memberScope, and the property of that value, PROPERTIES[0]) and the class's deserialization
// context (ClassResolutionContext: the class and the holder of its member resolver), as
// app.gamepad.profile.DeferredValueProvider kind 1 reads them.
package app.classes

class ClassContext(@JvmField val memberScope: () -> Map<*, *>) {
    companion object {
        @JvmField val PROPERTIES: Array<Any?> = arrayOfNulls(1)
    }
}

class ContextHolder(@JvmField val factory: Any?)

class ClassResolutionContext(@JvmField val classContext: ClassContext, @JvmField val contextHolder: ContextHolder)
