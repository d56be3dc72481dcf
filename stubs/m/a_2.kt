// Stands for kotlin-reflect's TypeUtils.asTypeProjection (m.a_2.k: an invariant projection of a
// type), as builtins.mapping.BuiltinsFunctionUtils builds function type arguments.
package m

object a_2 {
    @JvmStatic
    fun k(type: ra.w_2): ra.p0_2 = ra.p0_2(type, ra.a1_2.INVARIANT)
}
