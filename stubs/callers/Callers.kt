// Stand for kotlin-reflect's Caller (ReflectMember: the Java member it calls) and
// ValueClassAwareCaller (ReflectCallWrapper), which wraps a caller of a member whose signature
// involves inline classes and calls the same Java member.
package callers

import descriptors.CallableMember
import java.lang.reflect.Member

interface ReflectMember {
    val member: Member?
}

class ReflectCallWrapper(
    @JvmField val descriptor: CallableMember,
    @JvmField val caller: ReflectMember,
    @JvmField val isDefault: Boolean,
) : ReflectMember {
    override val member: Member? get() = caller.member
}
