// Stands for kotlin-reflect's ReflectJavaClass as the fused app.delegate.KindDispatcher resolves it.
package javaclasses

import names.QualifiedName
import names.SimpleName

class ReflectedJavaClass(@JvmField val klass: Class<*>) {
    /**
     * Every '$' becomes a dot, even one that is part of a simple name.
     */
    fun getFqName(): QualifiedName = QualifiedName(klass.name.replace('$', '.'))
    fun getName(): SimpleName = SimpleName(klass.simpleName)
}
