// Stands for kotlin-reflect's PackageFragmentProvider as the fused app.delegate.KindDispatcher asks
// it for a package's fragments.
package packages

import javapackages.JavaPackageNode
import names.QualifiedName

class PackageProvider(private val fragments: Map<QualifiedName, List<JavaPackageNode>>) {
    fun getPackageFragments(fqName: QualifiedName): List<JavaPackageNode> = fragments[fqName] ?: emptyList()
}
