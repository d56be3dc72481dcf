// Stand for kotlin-reflect parts app.gamepad.profile.DeferredValueProvider reads: a type
// constructor (TypeWrapper: its supertypes, getTypeRefs, and the wrapped type, unwrap), a KotlinType
// with its member scope (TypeReference.descriptors), the holder of a type parameter
// (ConstructorHolder) and the star projection of a type parameter (TypeMapper.map: its first upper
// bound).
package app.types

import app.scopes.MemberScope

interface TypeWrapper {
    fun getTypeRefs(): Iterable<TypeReference>

    fun unwrap(): Any?
}

interface TypeReference {
    fun descriptors(): MemberScope
}

class ConstructorHolder(@JvmField val descriptor: Any?)

object TypeMapper {
    /**
     * This returns the first bound as it is, while kotlin-reflect's starProjectionType substitutes
     * star projections for the owner's type parameters in it.
     */
    @JvmStatic
    fun map(typeParameter: b9.r0_2): ra.w_2? = typeParameter.getUpperBounds().firstOrNull()
}
