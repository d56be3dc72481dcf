// Stands for kotlin-reflect's argument check of FunctionDescriptor.CopyBuilder.setKind as the fused
// app.delegate.KindDispatcher calls it.
package util

object ParameterChecks {
    @JvmStatic fun requireKind(kind: Int, name: String) {
        require(kind >= 0) { "$name must not be negative: $kind" }
    }
}
