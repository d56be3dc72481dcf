// Stand for kotlin-reflect's MemberScope (ka.n_2, the one app.scopes.MemberScope stands for),
// AbstractScopeAdapter (ka.j: h() the scope it works on), the lazy class member scope with its
// declared members (ka.h_2: h(), owner b), the fake-override strategy that gathers into a list
// (ka.g_2) and the static scope that adds synthetic members (ka.s_2: scope b, i() the members), as
// app.gamepad.callbacks.ComponentFactory kinds 4, 20, 21 and 22 use them.
package ka

typealias n_2 = app.scopes.MemberScope

abstract class j : app.scopes.MemberScope {
    abstract fun h(): app.scopes.MemberScope

    override fun getContributedDescriptors() = h().getContributedDescriptors()
}

abstract class h_2(@JvmField val b: b9.e_2) {
    abstract fun h(): List<Any?>
}

class g_2(private val generated: MutableList<Any?>, @JvmField val scope: h_2) {
    fun a(member: Any?) {
        generated.add(member)
    }
}

abstract class s_2(@JvmField val b: app.scopes.MemberScope) {
    abstract fun i(members: Collection<Any?>): List<Any?>
}
