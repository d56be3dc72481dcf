// Stand for kotlin-reflect's Annotations (c9.i_2: h() finds one by FqName, b() whether there is
// one), Annotations.EMPTY (c9.h_2.a), AnnotationsImpl (c9.j), AnnotationDescriptor (its argument
// values b()), BuiltInAnnotationDescriptor (c9.k_2: built-ins a, FqName b) and KotlinRetention
// (c9.n_2), as app.gamepad.callbacks.ComponentFactory and builtins.mapping.BuiltinsFunctionUtils use them.
package c9

interface AnnotationDescriptor {
    val fqName: aa.c_2

    fun b(): Map<aa.f_2, fa.f_2>
}

interface i_2 : Iterable<AnnotationDescriptor> {
    fun h(fqName: aa.c_2): AnnotationDescriptor? = firstOrNull { it.fqName == fqName }

    fun b(fqName: aa.c_2): Boolean = h(fqName) != null
}

class h_2 private constructor() : i_2 {
    override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()

    companion object {
        @JvmField val a: i_2 = h_2()
    }
}

class j(kind: Int, private val annotations: List<AnnotationDescriptor>) : i_2 {
    override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()
}

class k_2(@JvmField val a: y8.j, @JvmField val b: aa.c_2, private val values: Map<aa.f_2, fa.f_2>) : AnnotationDescriptor {
    override val fqName: aa.c_2 get() = b

    override fun b(): Map<aa.f_2, fa.f_2> = values
}

enum class n_2 { RUNTIME, BINARY, SOURCE }
