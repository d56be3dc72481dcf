// Stand for kotlin-reflect's KotlinType (ra.w_2: r0() its member scope, D0() unwrapped, its
// annotations, l0() its arguments, w0() its constructor), SimpleType (ra.a0_2) and TypeUsage
// (ra.v0_2), as app.types.JavaTypeAttributes, JavaTypeComputation,
// app.gamepad.callbacks.ComponentFactory and builtins.mapping.BuiltinsFunctionUtils carry them.
package ra

abstract class w_2 {
    abstract fun r0(): ka.n_2

    abstract fun D0(): w_2

    abstract val annotations: c9.i_2

    abstract fun l0(): List<p0_2>

    abstract fun w0(): TypeConstructor
}

abstract class a0_2 : w_2()

enum class v0_2 { SUPERTYPE, COMMON }

/** A type constructor: c() the classifier it constructs, if any. */
fun interface TypeConstructor {
    fun c(): b9.h_2?
}
