// Stand for kotlin-reflect's MemberSignature (JvmSignature: the "name#desc" or "name(desc)" key of
// a member) and TypeMappingConfiguration (its default instance).
package signatures

class JvmSignature(@JvmField val signature: String) {
    override fun toString(): String = signature
}

class TypeMappingConfig private constructor() {
    companion object {
        @JvmField val DEFAULT = TypeMappingConfig()
    }
}
