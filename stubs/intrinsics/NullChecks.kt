// Stands for kotlin.jvm.internal.Intrinsics (parameter and expression null checks, areEqual) as the
// fused app.delegate.KindDispatcher calls it.
package intrinsics

object NullChecks {
    /**
     * Unlike Intrinsics, the message omits the calling method's name.
     */
    @JvmStatic fun checkNotNullParameter(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    @JvmStatic fun checkNotNullExpressionValue(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
