// Stand for kotlin-reflect parts app.gamepad.profile.DeferredValueProvider reads: a resolved member
// (ResolvedSymbol), DeserializedClassDescriptor (ClassState: type constructor typeScope, context
// nameContext, class proto module), its enum-entry holder (EnumEntryDescriptors, state = the
// class), a member scope (MemberScope; MemberScopes.collectDescriptors = getContributedDescriptors
// with its defaults), a deserialized scope's name snapshot (ScopeSnapshot) and a type alias
// (TypeAliasState).
package app.scopes

import app.bindings.NameContext
import app.proto.ProfileListSubmitCoroutine
import app.types.TypeWrapper
import descriptors.ContainingDescriptor

interface ResolvedSymbol : app.members.ResolvedMember

class ClassState(
    @JvmField val typeScope: TypeWrapper,
    @JvmField val nameContext: NameContext,
    @JvmField val module: ProfileListSubmitCoroutine,
)

class EnumEntryDescriptors(@JvmField val state: ClassState)

fun interface MemberScope {
    fun getContributedDescriptors(): Collection<ContainingDescriptor>
}

object MemberScopes {
    /**
     * This ignores kindFilter and mask and returns every contributed descriptor, whereas
     * kotlin-reflect's default-argument form passes the given kind filter on to the scope.
     */
    @JvmStatic
    fun collectDescriptors(scope: MemberScope, kindFilter: Any?, mask: Int): Collection<ContainingDescriptor> =
        scope.getContributedDescriptors()
}

class SnapshotContext(@JvmField val context: Map<Any?, Any?>)

class ScopeSnapshot(
    private val baseNames: Set<Any?>,
    private val extraNames: Set<Any?>?,
    @JvmField val context: SnapshotContext,
) {
    fun getBaseNames(): Set<Any?> = baseNames

    fun getExtraNames(): Set<Any?>? = extraNames
}

class TypeAliasState(@JvmField val nameContext: NameContext, @JvmField val proto: Any?)
