/*
 * A value type whose equality, hash and copy come from its five constructor properties. key is an
 * extra alias of name for the spinners and their sort.
 */
package app.model

/**
 * One gamepad profile slot as the local database lists it: its name ("Profile_N", a user name or
 * "empty_slot_N"), its slot id, and the device addresses, device uuids and game packages it is
 * used for. The spinners and their sort read the name as [key].
 */
data class ProfileEntry(
    @JvmField val name: String,
    @JvmField val id: Int,
    @JvmField val deviceAddresses: ArrayList<String>,
    @JvmField val deviceUuids: ArrayList<String>,
    @JvmField val packageNames: ArrayList<String>,
) {
    /**
     * key is declared in the class body, so the data-class equals, hashCode, toString and copy
     * ignore it. Since name never changes, the two always stay equal.
     */
    @JvmField
    val key: String = name
}
