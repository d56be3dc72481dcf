// Stands for the obfuscated lazy-value interface (y7.g_2, a kotlin Lazy) that androidx.lifecycle.c1_2 implements.
package y7

interface g_2 {
    fun getValue(): Any?
}
