// Stand for kotlin-reflect's DescriptorRendererImpl (ca.g_2: its options a_3),
// DescriptorRendererOptionsImpl (ca.k_2: locked a, the excluded type annotations L and m(), the
// property references X by option index) and its ObservableProperty (ca.j: value a, b() sets it
// unless the options are locked), as app.gamepad.callbacks.ComponentFactory kind 6 copies the options.
package ca

class j(@JvmField var a: Any?, private val owner: k_2) {
    fun b(value: Any?, property: Any?) {
        check(!owner.a) { "Cannot modify readonly DescriptorRendererOptions" }
        a = value
    }
}

class k_2 {
    @JvmField var a = false
    @JvmField var L = j(emptySet<aa.c_2>(), this)

    @Suppress("UNCHECKED_CAST")
    fun m(): Set<aa.c_2> = L.a as Set<aa.c_2>

    companion object {
        /** Index 36 is the excluded type annotations option. */
        @JvmField val X: Array<Any?> = arrayOfNulls<Any?>(37).also { it[36] = k_2::L }
    }
}

class g_2(@JvmField val a_3: k_2)
