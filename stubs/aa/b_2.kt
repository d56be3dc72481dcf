// Stands for kotlin-reflect's class id (aa.b_2) and name (aa.f_2), as androidx.lifecycle.c1_2 passes them on.
package aa

class b_2

class f_2
