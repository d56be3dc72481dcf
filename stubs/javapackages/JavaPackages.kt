// Stand for kotlin-reflect's LazyJavaPackageFragment (JavaPackageNode), its scope holder and
// LazyJavaPackageScope (JavaPackageScope), as the fused app.delegate.KindDispatcher finds top-level
// classes in them.
package javapackages

import descriptors.ClassDeclaration
import javaclasses.ReflectedJavaClass
import names.SimpleName

class JavaPackageScope(private val classes: List<ClassDeclaration>) {
    /**
     * Ignores javaClass, and the first listed class of that name wins.
     */
    fun findClassifier(name: SimpleName, javaClass: ReflectedJavaClass?): ClassDeclaration? =
        classes.firstOrNull { it.getName() == name }
}

class JavaPackageScopeHolder(@JvmField val scope: JavaPackageScope)

class JavaPackageNode(@JvmField val scopeHolder: JavaPackageScopeHolder)
