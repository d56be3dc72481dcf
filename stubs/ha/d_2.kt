// Stands for kotlin-reflect's DescriptorUtils.getFqName (ha.d_2.h), as
// builtins.mapping.BuiltinsFunctionUtils and y8.j read a declaration's name; the name is the
// declaration's own FqName.
package ha

object d_2 {
    @JvmStatic
    fun h(descriptor: Any?): aa.d_2 = aa.d_2((descriptor as? b9.e_2)?.fqName?.a ?: "<local>")
}
