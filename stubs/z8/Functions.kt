// Stand for kotlin-reflect's function-type classes as builtins.mapping.BuiltinsFunctionUtils uses
// them: FunctionClassDescriptor (z8.c_2: type parameters n, B0() its this-receiver),
// FunctionInvokeDescriptor (z8.f_2: U0() initializes it, A the operator flag), FunctionTypeKind
// (z8.k_2; z8.j.c Function, z8.g_2.c SuspendFunction) and FunctionTypeKindExtractor (z8.m_2,
// Default b: a() the kind and arity of a class name).
package z8

abstract class c_2(@JvmField val n: List<b9.r0_2>) {
    abstract fun B0(): e9.z_2
}

class f_2(@JvmField val functionClass: c_2, original: f_2?, kind: Int, @JvmField val isSuspend: Boolean) :
    e9.y_2(functionClass, kind, b9.n0_2.a_3) {
    @JvmField var A = false

    fun U0(
        extensionReceiver: e9.z_2?, dispatchReceiver: e9.z_2?, contextReceivers: List<e9.z_2>, typeParameters: List<Any?>,
        valueParameters: List<Any?>, returnType: ra.w_2?, modality: b9.y_2, visibility: b9.n_2,
    ): f_2 {
        M0(extensionReceiver, dispatchReceiver, contextReceivers, typeParameters, valueParameters, returnType, modality, visibility)
        return this
    }
}

abstract class k_2(@JvmField val packageFqName: aa.c_2, @JvmField val classNamePrefix: String)

class j private constructor() : k_2(aa.c_2("kotlin"), "Function") {
    companion object {
        @JvmField val c: k_2 = j()
    }
}

class g_2 private constructor() : k_2(aa.c_2("kotlin.coroutines"), "SuspendFunction") {
    companion object {
        @JvmField val c: k_2 = g_2()
    }
}

class m_2(private val kinds: List<k_2>) {
    class KindWithArity(@JvmField val a: k_2, @JvmField val arity: Int)

    fun a(packageFqName: aa.c_2, className: String): KindWithArity? {
        for (kind in kinds) {
            if (kind.packageFqName != packageFqName || !className.startsWith(kind.classNamePrefix)) continue
            // toIntOrNull accepts a sign, so "Function-1" gives arity -1, where kotlin-reflect's
            // digit-only parse gives null.
            val arity = className.substring(kind.classNamePrefix.length).toIntOrNull() ?: continue
            return KindWithArity(kind, arity)
        }
        return null
    }

    companion object {
        /**
         * Knows only Function and SuspendFunction, while kotlin-reflect's default extractor also
         * recognizes KFunction and KSuspendFunction.
         */
        @JvmField val b = m_2(listOf(j.c, g_2.c))
    }
}
