// Stands for kotlin.Unit as the visitor results of the fused app.delegate.KindDispatcher.
package lang

object UnitValue {
    override fun toString(): String = "kotlin.Unit"
}
