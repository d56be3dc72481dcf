// Stand for kotlin-reflect's OverridingUtil (da.m_2, DEFAULT c: h() generates the fake overrides of
// one name) and DescriptorFactory.createExtensionReceiverParameterForCallable (da.n_2.k), as
// app.gamepad.callbacks.ComponentFactory kinds 9 and 20 use them.
package da

class m_2 private constructor() {
    /** Hands every inherited member that no member of [current] overrides (same name) to [strategy]. */
    fun h(name: aa.f_2, fromSupertypes: Collection<b9.c_2>, current: Collection<Any?>, owner: b9.e_2, strategy: ka.g_2) {
        for (member in fromSupertypes) {
            // Matches by name only and hands over the inherited member itself; kotlin-reflect
            // compares signatures and hands over a fake-override copy.
            if (current.none { (it as? e9.q_2)?.getName() == member.getName() }) strategy.a(member)
        }
    }

    companion object {
        @JvmField val c = m_2()
    }
}

object n_2 {
    @JvmStatic
    fun k(owner: Any?, type: ra.w_2?, annotations: c9.i_2): e9.z_2? =
        if (type == null) null else e9.z_2(owner, la.a_2(owner, type, null), annotations, aa.f_2.e("<this>"))
}
