// Stand for kotlin-reflect's TypeProjection (ra.p0_2: b() its type), Variance (ra.a1_2),
// TypeSubstitutor (ra.u0_2: d() creates one for a type, g() substitutes), TypeUtils (ra.c_2: j()
// the lower bound of a flexible type, y() the expanded type an abbreviation stands for, the
// abbreviation itself not kept, v() the attributes of annotations) and KotlinTypeFactory (ra.e_2.q:
// a simple type of a class), as app.gamepad.callbacks.ComponentFactory and
// builtins.mapping.BuiltinsFunctionUtils use them.
package ra

open class p0_2(private val type: w_2, @JvmField val variance: a1_2) {
    fun b(): w_2 = type
}

enum class a1_2 { INVARIANT, IN_VARIANCE, OUT_VARIANCE }

/** Substitutes the arguments of [substitution] for the parameters they stand for; none is the empty substitution. */
class u0_2(private val substitution: Map<Any?, w_2>) {
    /**
     * Replaces only a type whose own classifier is a parameter, ignoring variance;
     * kotlin-reflect's substitutor also substitutes inside type arguments and projects by
     * variance.
     */
    fun g(type: w_2?, variance: a1_2): w_2? {
        if (type == null) return null
        return substitution[type.w0().c()] ?: type
    }

    companion object {
        @JvmStatic
        fun d(type: w_2): u0_2 {
            val parameters = (type.w0().c() as? b9.e_2)?.getTypeParameters().orEmpty()
            return u0_2(parameters.zip(type.l0().map { it.b() }).toMap())
        }
    }
}

object c_2 {
    @JvmStatic
    fun j(type: w_2): a0_2 = type.D0() as a0_2

    @JvmStatic
    fun y(type: a0_2, abbreviation: a0_2): a0_2 = type

    @JvmStatic
    fun v(annotations: c9.i_2): c9.i_2 = annotations
}

object e_2 {
    @JvmStatic
    fun q(attributes: c9.i_2, descriptor: b9.e_2, arguments: List<p0_2>): a0_2 = object : a0_2() {
        override fun r0(): ka.n_2 = descriptor.getMemberScope()

        override fun D0(): w_2 = this

        override val annotations: c9.i_2 = attributes

        override fun l0(): List<p0_2> = arguments

        override fun w0(): TypeConstructor = TypeConstructor { descriptor }
    }
}
