// Stands for the lifecycle library's view-model store (g1_2), factory (e1_2) and view model (b1_2)
// under the obfuscated names androidx.lifecycle.c1_2 kind 0 (the view-model lazy) casts to.
package androidx.lifecycle

class g1_2 {
    val models = HashMap<String, Any?>()
}

interface e1_2 {
    fun create(modelClass: s8.c_2, extras: h1.b_2): Any?
}

abstract class b1_2
