// Stand for kotlin-reflect's JavaAnnotationMapper (l9.c_2: the argument names b "allowedTargets"
// and c "value"), JavaAnnotationTargetMapper (l9.e_2: a() maps target arguments, b the retention
// names), JavaRetentionAnnotationDescriptor (l9.i_2) and JavaTargetAnnotationDescriptor (l9.j),
// each with its first argument d, as app.gamepad.callbacks.ComponentFactory kinds 23 and 24 read them.
package l9

object c_2 {
    @JvmField val b = aa.f_2.e("allowedTargets")
    @JvmField val c = aa.f_2.e("value")
}

object e_2 {
    @JvmField val b: Map<String, c9.n_2> = mapOf(
        "RUNTIME" to c9.n_2.RUNTIME, "CLASS" to c9.n_2.BINARY, "SOURCE" to c9.n_2.SOURCE,
    )

    /** The enum entries among [arguments] as an array of AnnotationTarget values. */
    @JvmStatic
    fun a(arguments: List<*>): fa.f_2 = fa.a_2(c9.c_2(arguments.filterIsInstance<h9.s_2>().map {
        fa.i_2(aa.b_2.j(y8.n_2.u), aa.f_2.e(it.b.name))
    }))
}

class i_2(@JvmField val d: Any?)

class j(@JvmField val d: Any?)
