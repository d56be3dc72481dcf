// Stand for kotlin-reflect's StandardNames.FqNames (BuiltinNames) and KotlinBuiltIns' type checks
// (BuiltinSpecialTypes) as the fused app.delegate.KindDispatcher's renderer calls them.
package builtins

import names.QualifiedName
import names.SimpleName
import types.TypeReference

object BuiltinNames {
    @JvmField val UNIT = QualifiedName("kotlin.Unit")
    @JvmField val NOTHING = QualifiedName("kotlin.Nothing")
    @JvmField val ANY = QualifiedName("kotlin.Any")
}

object BuiltinSpecialTypes {
    @JvmField val builtInsPackageName = SimpleName("kotlin")

    @JvmStatic fun isConstructedFrom(type: TypeReference, name: QualifiedName): Boolean =
        type.constructedFrom == name

    @JvmStatic fun isNothing(type: TypeReference): Boolean =
        !type.nullable && isConstructedFrom(type, BuiltinNames.NOTHING)

    @JvmStatic fun isAnyOrNullableAny(type: TypeReference): Boolean = isConstructedFrom(type, BuiltinNames.ANY)
}
