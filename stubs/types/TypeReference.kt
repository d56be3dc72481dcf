// Stands for kotlin-reflect's KotlinType and TypeConstructor as the fused app.delegate.KindDispatcher
// renders them.
package types

import names.QualifiedName

class TypeReference(@JvmField val constructedFrom: QualifiedName, @JvmField val nullable: Boolean) {
    override fun toString(): String = constructedFrom.shortName().asString() + if (nullable) "?" else ""
}

class TypeConstructor(private val supertypes: Collection<TypeReference>) {
    fun getSupertypes(): Collection<TypeReference> = supertypes
}
