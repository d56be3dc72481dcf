// Stand for kotlin-reflect's KotlinBuiltIns (y8.j: i() a built-in class by FqName, j() one by name
// in the kotlin package, v() the suspend function class of an arity, I() whether a declaration is
// built in), StandardNames.FqNames (y8.n_2) and StandardNames (y8.o_2: e the "count" argument), as
// app.gamepad.callbacks.ComponentFactory and builtins.mapping.BuiltinsFunctionUtils use them.
package y8

abstract class j {
    abstract fun i(fqName: aa.c_2): b9.e_2

    fun j(name: String): b9.e_2 = i(aa.c_2("kotlin.$name"))

    fun v(arity: Int): b9.e_2 = i(aa.c_2("kotlin.coroutines.SuspendFunction$arity"))

    companion object {
        // Only class descriptors pass, by a kotlin-package prefix test, while KotlinBuiltIns
        // checks for a built-ins package fragment, so members count too.
        @JvmStatic
        fun I(descriptor: b9.h_2): Boolean = descriptor is b9.e_2 && BUILT_IN_PACKAGES.any { ha.d_2.h(descriptor).a.startsWith("$it.") }

        private val BUILT_IN_PACKAGES = listOf("kotlin")
    }
}

object n_2 {
    @JvmField val p = aa.c_2("kotlin.ExtensionFunctionType")
    @JvmField val q = aa.c_2("kotlin.ContextFunctionTypeParams")
    @JvmField val r = aa.c_2("kotlin.ParameterName")
    @JvmField val u = aa.c_2("kotlin.annotation.AnnotationTarget")
    @JvmField val v = aa.c_2("kotlin.annotation.AnnotationRetention")
}

object o_2 {
    @JvmField val e = aa.f_2.e("count")
}
