// Stands for kotlin-reflect's deserialization components (ResolverFactory: the member deserializer,
// resolver), as app.gamepad.profile.DeferredValueProvider kind 1 resolves each member entry by it.
package app.resolvers

import app.classes.ClassContext
import app.entries.MemberEntry
import app.scopes.ResolvedSymbol

fun interface MemberResolver {
    fun resolve(classContext: ClassContext, member: MemberEntry): ResolvedSymbol?
}

class ResolverFactory(@JvmField val resolver: MemberResolver)
