// Stands for kotlin-reflect's DescriptorUtils.getFqName and getClassId of a class descriptor.
package naming

import descriptors.ClassDescriptor
import descriptors.Declaration
import names.QualifiedClassName
import names.QualifiedName

object ClassIdUtils {
    @JvmStatic
    fun classIdOf(declaration: Declaration): QualifiedClassName? = (declaration as? ClassDescriptor)?.classId

    @JvmStatic
    fun qualifiedNameOf(descriptor: ClassDescriptor): QualifiedName {
        val classId = descriptor.classId ?: return QualifiedName(descriptor.name.asString())
        return QualifiedName(if (classId.packageName.isEmpty()) classId.relativeName else classId.packageName + "." + classId.relativeName)
    }
}
