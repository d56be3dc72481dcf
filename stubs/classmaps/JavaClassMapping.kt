// Stands for kotlin-reflect's JavaToKotlinClassMap.mapKotlinToJava: the Java class a Kotlin
// built-in class is mapped to (the common ones), null for any other class.
package classmaps

import names.QualifiedClassName
import names.QualifiedName

object JavaClassMapping {
    /**
     * Primitive classes and mutable collections give null here, though kotlin-reflect's
     * JavaToKotlinClassMap maps them to Java classes too.
     */
    private val kotlinToJava = mapOf(
        "kotlin.Any" to "java/lang/Object",
        "kotlin.String" to "java/lang/String",
        "kotlin.CharSequence" to "java/lang/CharSequence",
        "kotlin.Throwable" to "java/lang/Throwable",
        "kotlin.Cloneable" to "java/lang/Cloneable",
        "kotlin.Number" to "java/lang/Number",
        "kotlin.Comparable" to "java/lang/Comparable",
        "kotlin.Enum" to "java/lang/Enum",
        "kotlin.Annotation" to "java/lang/annotation/Annotation",
        "kotlin.collections.Iterable" to "java/lang/Iterable",
        "kotlin.collections.Iterator" to "java/util/Iterator",
        "kotlin.collections.Collection" to "java/util/Collection",
        "kotlin.collections.List" to "java/util/List",
        "kotlin.collections.Set" to "java/util/Set",
        "kotlin.collections.Map" to "java/util/Map",
    )

    @JvmStatic
    fun mapToJava(name: QualifiedName): QualifiedClassName? =
        kotlinToJava[name.asString()]?.let { QualifiedClassName.fromString(it, false) }
}
