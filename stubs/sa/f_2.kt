// Stands for kotlin-reflect's KotlinTypeRefiner.Default (sa.f_2.a), as app.gamepad.callbacks.ComponentFactory
// kind 4 passes it to a scope computation.
package sa

class f_2 private constructor() {
    companion object {
        @JvmField val a = f_2()
    }
}
