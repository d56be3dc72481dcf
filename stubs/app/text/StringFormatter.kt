// Stands for the string concatenation the Kotlin compiler emits for a three-part template, as the
// fused app.core2.LockingCallback's lock-file message uses it.
package app.text

object StringFormatter {
    @JvmStatic fun format(first: String, second: String, third: String): String = first + second + third
}
