// Stand for kotlin-reflect's Name (SimpleName), FqName (QualifiedName), ClassId (ClassKey) and
// SpecialNames (ReservedNames), as the fused app.delegate.KindDispatcher reads them.
package names

class SimpleName(private val value: String) {
    fun asString(): String = value
    override fun equals(other: Any?): Boolean = other is SimpleName && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value
}

class QualifiedName(private val value: String) {
    fun parent(): QualifiedName = QualifiedName(value.substringBeforeLast('.', ""))
    fun shortName(): SimpleName = SimpleName(value.substringAfterLast('.'))
    override fun equals(other: Any?): Boolean = other is QualifiedName && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value
}

class ClassKey(@JvmField val packageName: QualifiedName, @JvmField val relativeName: QualifiedName)

object ReservedNames {
    @JvmField val ANONYMOUS = SimpleName("<no name provided>")
}
