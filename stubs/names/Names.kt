// Stand for kotlin-reflect's Name (SimpleName), FqName (QualifiedName), ClassId (ClassKey) and
// SpecialNames (ReservedNames), as the fused app.delegate.KindDispatcher reads them.
// Stand for kotlin-reflect's Name (Identifier), ClassId (QualifiedClassName: package and relative
// name, "a/b/C.D" form) and FqName / FqNameUnsafe (QualifiedName, one type for both).
package names


class SimpleName(private val value: String) {
    fun asString(): String = value
    override fun equals(other: Any?): Boolean = other is SimpleName && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value
}

class QualifiedName(private val value: String) {
    /**
     * For the root (empty) name this gives the root again, where FqName.parent throws.
     */
    fun parent(): QualifiedName = QualifiedName(value.substringBeforeLast('.', ""))
    fun shortName(): SimpleName = SimpleName(value.substringAfterLast('.'))
    override fun equals(other: Any?): Boolean = other is QualifiedName && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value
    fun asString(): String = value
    fun toUnsafe(): QualifiedName = this
}

class ClassKey(@JvmField val packageName: QualifiedName, @JvmField val relativeName: QualifiedName)

object ReservedNames {
    @JvmField val ANONYMOUS = SimpleName("<no name provided>")
}

class Identifier private constructor(private val name: String) {
    fun asString(): String = name

    override fun toString(): String = name

    override fun equals(other: Any?): Boolean = other is Identifier && other.name == name

    override fun hashCode(): Int = name.hashCode()

    companion object {
        @JvmStatic
        fun fromString(name: String): Identifier = Identifier(name)
    }
}

class QualifiedClassName(@JvmField val packageName: String, @JvmField val relativeName: String, @JvmField val isLocal: Boolean) {
    fun asString(): String = if (packageName.isEmpty()) relativeName else packageName.replace('.', '/') + "/" + relativeName

    override fun toString(): String = asString()

    companion object {
        @JvmStatic
        fun fromString(string: String, isLocal: Boolean): QualifiedClassName {
            val slash = string.lastIndexOf('/')
            return if (slash < 0) QualifiedClassName("", string, isLocal)
            else QualifiedClassName(string.substring(0, slash).replace('/', '.'), string.substring(slash + 1), isLocal)
        }
    }
}

