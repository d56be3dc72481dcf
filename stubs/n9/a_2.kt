// Stands for kotlin-reflect's lazy java resolver context (n9.a_2) and type parameter resolver (n9.f_2),
// as androidx.lifecycle.c1_2 kind 6 holds them.
package n9

class a_2

interface f_2
