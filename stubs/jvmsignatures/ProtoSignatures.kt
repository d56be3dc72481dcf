// Stands for kotlin-reflect's JvmProtoBufUtil.getJvmFieldSignature: the JVM field (name and
// descriptor) a property's metadata records, null without one.
package jvmsignatures

import jvmproto.PropertySignatureProto
import jvmproto.ProtoExtensions
import metadata.NameResolver
import proto.ProtoMessage
import prototables.ProtoTypeTable

class FieldSignature(@JvmField val name: String, @JvmField val desc: String)

object ProtoSignatures {
    @JvmStatic
    fun getPropertySignature(proto: ProtoMessage, nameResolver: NameResolver, typeTable: ProtoTypeTable, requireField: Boolean): FieldSignature? {
        if (!proto.hasExtension(ProtoExtensions.PROPERTY_SIGNATURE)) return null
        val signature = proto.getExtension(ProtoExtensions.PROPERTY_SIGNATURE) as PropertySignatureProto
        // Null without a field here, where kotlin-reflect, unless requireField, uses the
        // property's own name and type.
        val field = signature.field ?: return null
        return FieldSignature(nameResolver.getString(field.nameIndex), nameResolver.getString(field.descIndex))
    }
}
