// Stand for kotlin-reflect's reflected Java types, as app.gamepad.profile.DeferredValueProvider
// kinds 15 to 19 build them: a Java type source (TypeProvider) and the factory that wraps a
// java.lang.reflect.Type by its kind (TypeFactory.create), the array, wildcard and parameterized
// wrappers over their sources, and a type variable (TypeVariableSource) whose upper bounds become
// BoundedTypes.
package app.javatypes

import app.types.TypeReference
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

interface TypeProvider {
    fun getType(): Type
}

object TypeFactory {
    /**
     * Any other type, array classes included, comes back unwrapped here; kotlin-reflect's
     * ReflectJavaType.create wraps every type, primitive and classifier ones too.
     */
    @JvmStatic
    fun create(type: Type): Any = when (type) {
        is GenericArrayType -> ArrayTypeWrapper(GenericArrayTypeSource(type))
        is WildcardType -> WildcardTypeWrapper(WildcardSource(type))
        is ParameterizedType -> ParameterizedTypeWrapper(ParameterizedSource(type))
        else -> type
    }
}

class GenericArrayTypeSource(@JvmField val type: GenericArrayType)

class WildcardSource(@JvmField val type: WildcardType)

class ParameterizedSource(@JvmField val type: ParameterizedType)

class ArrayTypeWrapper(@JvmField val source: GenericArrayTypeSource)

class WildcardTypeWrapper(@JvmField val source: WildcardSource)

class ParameterizedTypeWrapper(@JvmField val source: ParameterizedSource)

fun interface TypeVariableBounds {
    fun getUpperBounds(): Iterable<TypeReference>
}

class TypeVariableSource(@JvmField val javaTypeVariable: TypeVariableBounds)

class BoundedType(@JvmField val bound: TypeReference, @JvmField val annotations: Any?)
