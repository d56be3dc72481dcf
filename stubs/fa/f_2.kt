// Stands for kotlin-reflect's constant values (fa.f_2) and the array value (fa.a_2) that
// androidx.lifecycle.c1_2 kind 9 builds from the collected elements.
package fa

open class f_2

class a_2(val value: c9.c_2) : f_2()
