// Stands for kotlin-reflect's ClassDeserializer (na.h_2, BLACK_LIST c: the classes never
// deserialized), as app.gamepad.callbacks.ComponentFactory kind 26 leaves them out.
package na

class h_2 private constructor() {
    companion object {
        @JvmField val c: Set<aa.b_2> = setOf(aa.b_2.j(aa.c_2("kotlin.Cloneable")))
    }
}
