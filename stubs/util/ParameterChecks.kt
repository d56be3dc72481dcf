// Stands for kotlin-reflect's parameter check of FunctionDescriptor.CopyBuilder.setKind (a null check
// of the kind) as the fused app.delegate.KindDispatcher calls it with the kind as an int.
package util

object ParameterChecks {
    /** An int kind is never null, so the check always passes. */
    @JvmStatic fun requireKind(kind: Int, name: String) {}
}
