// Stands for kotlin-reflect's DeserializedTypeAliasDescriptor (pa.t_2: H0() the class it expands to,
// I0() the expanded type, j() its default type), as app.gamepad.callbacks.ComponentFactory kind 9
// builds its constructors.
package pa

abstract class t_2(storageManager: Any?, visibility: b9.n_2) : e9.g_2(storageManager, visibility) {
    abstract fun H0(): b9.e_2?

    abstract fun I0(): ra.a0_2

    abstract fun j(): ra.a0_2
}
