// Stands for the sesl library's SeslBaseReflector (methods found by class or class name, null when
// absent; invoked with failures answered by null) plus kotlin-reflect's computeInternalName (the
// JVM internal name of a class descriptor).
package app.reflection

import descriptors.ClassDescriptor
import java.lang.reflect.Method
import jvmtypes.JvmTypes
import signatures.TypeMappingConfig

object ReflectionHelper {
    @JvmStatic
    fun findDeclaredMethod(owner: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? = try {
        owner.getDeclaredMethod(name, *parameterTypes)
    } catch (e: NoSuchMethodException) {
        null
    }

    @JvmStatic
    fun findMethod(owner: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? = try {
        owner.getMethod(name, *parameterTypes)
    } catch (e: NoSuchMethodException) {
        null
    }

    @JvmStatic
    fun findMethodByClassName(className: String, name: String, vararg parameterTypes: Class<*>): Method? = try {
        findMethod(Class.forName(className), name, *parameterTypes)
    } catch (e: ClassNotFoundException) {
        null
    }

    // A class-name String as target means a static call.
    @JvmStatic
    fun invokeMethod(target: Any?, method: Method, vararg args: Any?): Any? = try {
        method.invoke(if (target is String) null else target, *args)
    } catch (e: ReflectiveOperationException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }

    /**
     * The config is ignored here, while kotlin-reflect's computeInternalName first asks it for a
     * predefined internal name for the class.
     */
    @JvmStatic
    fun computeInternalName(descriptor: ClassDescriptor, config: TypeMappingConfig): String =
        descriptor.classId?.let { JvmTypes.typeOf(it).internalName } ?: descriptor.name.asString()
}
