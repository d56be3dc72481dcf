// Stand for kotlin-reflect's KotlinType (TypeReference), SimpleType (ResolvedType), TypeConstructor,
// TypeUsage (UsageKind), TypeUtils.isNullableType (TypeChecks, by the nullable mark) and
// KotlinType.unwrap (TypeOps).
package types

import descriptors.Declaration

interface TypeConstructor {
    val classifier: Declaration?
}

interface TypeReference {
    val typeConstructor: TypeConstructor
    val isMarkedNullable: Boolean
    fun unwrap(): ResolvedType
}

interface ResolvedType : TypeReference

enum class UsageKind { SUPERTYPE, COMMON }

object TypeChecks {
    @JvmStatic
    fun isNullable(type: TypeReference): Boolean = type.isMarkedNullable
}

object TypeOps {
    @JvmStatic
    fun unwrap(type: TypeReference): ResolvedType = type.unwrap()
}
