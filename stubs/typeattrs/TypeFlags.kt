// Stands for kotlin-reflect's JavaTypeAttributes: how a Java type is used, its flexibility and raw
// flags, the type parameters already visited and the defaults mask.
package typeattrs

import typeparams.BoundTypeParameter
import types.UsageKind

class TypeFlags(
    @JvmField val usage: UsageKind,
    @JvmField val isFlexible: Boolean,
    @JvmField val isRaw: Boolean,
    @JvmField val visitedTypeParameters: Set<BoundTypeParameter>?,
    @JvmField val defaultsMask: Int,
)
