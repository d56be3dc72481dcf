// Stand for kotlin-reflect's CallableMemberDescriptor (b9.c_2), FunctionDescriptor (b9.t_2),
// ClassDescriptor (b9.e_2: its FqName, constructors, type parameters, member scope, w() its type constructor
// whose d() lists the supertypes),
// the lazy of a scope's computation (b9.m0_2: b the computation), SourceElement.NO_SOURCE
// (b9.n0_2.a_3) and Modality (b9.y_2, the one descriptors.ModalityKind stands for), as
// app.gamepad.callbacks.ComponentFactory and builtins.mapping.BuiltinsFunctionUtils read them.
package b9

typealias y_2 = descriptors.ModalityKind

interface c_2 {
    fun getName(): aa.f_2
}

interface t_2 : c_2

fun interface Supertypes {
    fun d(): Collection<ra.w_2>
}

interface e_2 : h_2 {
    val fqName: aa.c_2

    fun getConstructors(): Collection<Any?>

    fun getTypeParameters(): List<Any?>

    fun getMemberScope(): ka.n_2

    fun w(): Supertypes
}

class m0_2(@JvmField val b: Any?)

class n0_2 private constructor() {
    companion object {
        @JvmField val a_3 = n0_2()
    }
}
