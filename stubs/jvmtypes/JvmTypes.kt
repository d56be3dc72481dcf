// Stands for kotlin-reflect's JvmClassName.byClassId: the JVM internal name of a class id
// (package with slashes, nested classes joined by '$').
package jvmtypes

import names.QualifiedClassName

class JvmClassName(@JvmField val internalName: String)

object JvmTypes {
    @JvmStatic
    fun typeOf(classId: QualifiedClassName): JvmClassName {
        val relative = classId.relativeName.replace('.', '$')
        return JvmClassName(if (classId.packageName.isEmpty()) relative else classId.packageName.replace('.', '/') + "/" + relative)
    }
}
