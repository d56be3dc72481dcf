// Stands for kotlin-reflect's Name, as the fused app.core2.LockingCallback reads a member's name.
package app.naming

class Identifier(private val value: String) {
    fun asString(): String = value
    override fun equals(other: Any?): Boolean = other is Identifier && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value
}
