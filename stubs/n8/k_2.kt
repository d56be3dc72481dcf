// Stands for kotlin.jvm.internal.Intrinsics (n8.k_2: e = checkNotNullParameter,
// l = throwUninitializedPropertyAccessException), as app.remote.JsonPackageDataSerializer2 calls it.
package n8

import kotlin.jvm.internal.Intrinsics

object k_2 {
    @JvmStatic
    fun e(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)

    @JvmStatic
    fun l(name: String) = Intrinsics.throwUninitializedPropertyAccessException(name)
}
