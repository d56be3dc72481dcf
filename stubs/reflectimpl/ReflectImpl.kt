// Stand for kotlin-reflect's ReflectProperties.LazySoftVal (LazySoftProperty: a value computed by
// the initializer and kept by a soft reference), KCallableImpl as UtilKt.asKCallableImpl gives it
// (CallableImpl: its caller and default caller) and UtilKt.toJavaClass (the class of the
// descriptor's ClassId, loaded by name).
package reflectimpl

import actions.ActionCallback
import callers.ReflectMember
import descriptors.ClassDescriptor
import java.lang.ref.SoftReference
import jvmtypes.JvmTypes

class LazySoftProperty(initialValue: Any?, private val initializer: ActionCallback) {
    @Volatile
    private var value: SoftReference<Any?>? = initialValue?.let { SoftReference(it) }

    fun invoke(): Any? {
        // A null result is recomputed on each call; kotlin-reflect keeps null through a marker
        // value.
        value?.get()?.let { return it }
        val computed = initializer.invoke()
        value = SoftReference(computed)
        return computed
    }
}

interface CallableImpl {
    val caller: ReflectMember
    val defaultCaller: ReflectMember?
}

object ReflectionUtils {
    @JvmStatic
    fun asCallableSignature(callable: Any?): CallableImpl? = callable as? CallableImpl

    @JvmStatic
    fun toJavaClass(descriptor: ClassDescriptor): Class<*>? {
        val classId = descriptor.classId ?: return null
        return try {
            Class.forName(JvmTypes.typeOf(classId).internalName.replace('/', '.'), false, ReflectionUtils::class.java.classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }
    }
}
