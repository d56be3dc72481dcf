// Stands for kotlin-reflect's MemberScope (getContributedClassifier) as the fused
// app.delegate.KindDispatcher looks nested classes up in it.
package scopes

import descriptors.ClassifierDeclaration
import lookup.LookupSource
import names.SimpleName

class ClassifierScope(private val classifiers: List<ClassifierDeclaration>) {
    fun getContributedClassifier(name: SimpleName, location: LookupSource): ClassifierDeclaration? =
        classifiers.firstOrNull { it.getName() == name }
}
