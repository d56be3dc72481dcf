// Stand for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor (KotlinMetadataVisitor)
// and AnnotationArrayArgumentVisitor (MetadataFinder), as the fused app.delegate.KindDispatcher's
// header reader implements and hands them out.
package metadata

import constants.ClassLiteral
import names.ClassKey
import names.SimpleName

interface KotlinMetadataVisitor {
    fun visitValue(name: SimpleName, value: Any?)
    fun visitEnum(name: SimpleName, enumClassId: ClassKey, enumEntryName: SimpleName)
    fun visitClassLiteral(name: SimpleName, value: ClassLiteral)
    fun findClass(classId: ClassKey, name: SimpleName): KotlinMetadataVisitor?
    fun findMetadataReader(name: SimpleName): MetadataFinder?
}

interface MetadataFinder {
    fun visitString(value: String?)
    fun visitEnd()
}
