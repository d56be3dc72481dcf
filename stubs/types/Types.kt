// Stand for kotlin-reflect's KotlinType (TypeReference), SimpleType (ResolvedType), TypeConstructor,
// TypeUsage (UsageKind), TypeUtils.isNullableType (TypeChecks, by the nullable mark) and
// KotlinType.unwrap (TypeOps), as the fused app.delegate.KindDispatcher renders them and
// app.reflection.BaseDecoder reads them.
package types

import descriptors.Declaration
import names.QualifiedName

open class TypeConstructor(
    private val supertypes: Collection<TypeReference> = emptyList(),
    open val classifier: Declaration? = null,
) {
    fun getSupertypes(): Collection<TypeReference> = supertypes
}

open class TypeReference(@JvmField val constructedFrom: QualifiedName, @JvmField val nullable: Boolean) {
    /**
     * Unless overridden, each read gives a fresh constructor with no supertypes and a null
     * classifier.
     */
    open val typeConstructor: TypeConstructor get() = TypeConstructor()
    open val isMarkedNullable: Boolean get() = nullable
    open fun unwrap(): ResolvedType = ResolvedType(constructedFrom, nullable)
    override fun toString(): String = constructedFrom.shortName().asString() + if (nullable) "?" else ""
}

open class ResolvedType(constructedFrom: QualifiedName, nullable: Boolean) : TypeReference(constructedFrom, nullable) {
    override fun unwrap(): ResolvedType = this
}

enum class UsageKind { SUPERTYPE, COMMON }

object TypeChecks {
    /**
     * Reads only the mark, where TypeUtils also checks flexible types and type-parameter bounds.
     */
    @JvmStatic
    fun isNullable(type: TypeReference): Boolean = type.isMarkedNullable
}

object TypeOps {
    @JvmStatic
    fun unwrap(type: TypeReference): ResolvedType = type.unwrap()
}
