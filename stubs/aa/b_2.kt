// Stands for kotlin-reflect's ClassId (aa.b_2: package a, relative class name b, i() the short name,
// j() the id of a top-level class), Name (aa.f_2: e() an identifier, f() whether a text is one, b()
// its text), FqName (aa.c_2: e() the parent, d() whether it is the root, f() the last segment) and
// SpecialNames (aa.g_2.b, the base name of context receivers), FqNameUnsafe (aa.d_2), as androidx.lifecycle.c1_2 passes
// them on and app.gamepad.callbacks.ComponentFactory and builtins.mapping.BuiltinsFunctionUtils read them.
package aa

class b_2(@JvmField val a: c_2, @JvmField val b: c_2) {
    fun i(): f_2 = b.f()

    override fun equals(other: Any?) = other is b_2 && other.a == a && other.b == b

    override fun hashCode() = a.hashCode() * 31 + b.hashCode()

    companion object {
        @JvmStatic
        fun j(fqName: c_2): b_2 = b_2(fqName.e(), c_2(fqName.f().b()))
    }
}

class f_2 private constructor(private val text: String) {
    fun b(): String = text

    override fun equals(other: Any?) = other is f_2 && other.text == text

    override fun hashCode() = text.hashCode()

    override fun toString() = text

    companion object {
        @JvmStatic
        fun e(text: String): f_2 = f_2(text)

        @JvmStatic
        fun f(text: String): Boolean = text.isNotEmpty() && !text.startsWith("<") && text.none { it in ".;[]/<>:\\" }
    }
}

class c_2(@JvmField val a: String) {
    fun d(): Boolean = a.isEmpty()

    /**
     * The root's parent is the root again here, while FqName.parent throws for the root.
     */
    fun e(): c_2 = c_2(a.substringBeforeLast('.', ""))

    fun f(): f_2 = f_2.e(a.substringAfterLast('.'))

    override fun equals(other: Any?) = other is c_2 && other.a == a

    override fun hashCode() = a.hashCode()

    override fun toString() = a
}

object g_2 {
    @JvmField val b = "_context_receiver"
}

/** FqNameUnsafe: a its text, d() whether it is a safe name, g() the safe name, f() the last segment. */
class d_2(@JvmField val a: String) {
    fun d(): Boolean = a.split('.').all { it.isEmpty() || f_2.f(it) }

    fun g(): c_2 = c_2(a)

    fun f(): f_2 = f_2.e(a.substringAfterLast('.'))
}
