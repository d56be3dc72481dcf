// Stands for the kotlin class-reference type (s8.c_2; a() its qualified name), as androidx.lifecycle.c1_2 kind 0 reads it.
package s8

interface c_2 {
    fun a(): String?
}
