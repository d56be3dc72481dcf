// Stands for the obfuscated read-only list type (c9.c_2) that androidx.lifecycle.c1_2 kind 9 casts to.
package c9

class c_2(val items: List<*>)
