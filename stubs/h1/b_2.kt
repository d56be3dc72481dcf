// Stands for the lifecycle library's creation extras (h1.b_2), as androidx.lifecycle.c1_2 kind 0 passes them.
package h1

open class b_2
