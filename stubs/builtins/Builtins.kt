// Stand for kotlin-reflect's KotlinBuiltIns.isPrimitiveType (a non-null Boolean, Char, Byte, Short,
// Int, Float, Long or Double) and java.util.Collections.singleton as SetUtils.singletonOf.
package builtins

import descriptors.ClassDescriptor
import types.TypeReference

object BuiltinTypes {
    private val primitives = setOf("Boolean", "Char", "Byte", "Short", "Int", "Float", "Long", "Double").map { "kotlin/$it" }.toSet()

    @JvmStatic
    fun isPrimitiveType(type: TypeReference): Boolean =
        !type.isMarkedNullable && (type.typeConstructor.classifier as? ClassDescriptor)?.classId?.asString() in primitives
}

object SetUtils {
    @JvmStatic
    fun <T> singletonOf(element: T): Set<T> = java.util.Collections.singleton(element)
}
