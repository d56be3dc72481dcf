// Stand for kotlin-reflect's JvmProtoBuf pieces: the propertySignature extension (field 100) and
// the JvmPropertySignature message (bit field, field and synthetic method as name/desc indexes).
package jvmproto

class ProtoExtension(@JvmField val fieldNumber: Int)

object ProtoExtensions {
    @JvmField val PROPERTY_SIGNATURE = ProtoExtension(100)
}

class MemberSignatureProto(@JvmField val nameIndex: Int, @JvmField val descIndex: Int)

/**
 * Carries no getter, setter or delegate method signature, which JvmPropertySignature also has.
 */
class PropertySignatureProto(
    @JvmField val bitField: Int,
    @JvmField val field: MemberSignatureProto?,
    @JvmField val syntheticMethod: MemberSignatureProto,
)
