// Stands for the kotlin function-of-no-arguments type (m8.a_2), as androidx.lifecycle.c1_2 kind 0 invokes its producers.
package m8

fun interface a_2 {
    fun invoke(): Any?
}
