// Stand for kotlin-reflect's ClassifierDescriptor (b9.h_2; j() is its default type) and
// TypeParameterDescriptor (b9.r0_2; its upper bounds, name and X() variance), as app.types.JavaTypeComputation,
// builtins.mapping.BuiltinsFunctionUtils and the
// type-parameter eraser role of app.work.PermissionNoticeBinding read them.
package b9

interface h_2 {
    fun j(): ra.a0_2
}

interface r0_2 : h_2 {
    val name: aa.f_2

    fun X(): ra.a1_2

    fun getUpperBounds(): List<ra.w_2>
}
