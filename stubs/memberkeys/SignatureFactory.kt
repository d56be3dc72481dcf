// Stands for kotlin-reflect's MemberSignature.fromJvmMemberSignature for a field: "name#desc".
package memberkeys

import jvmsignatures.FieldSignature
import signatures.JvmSignature

object SignatureFactory {
    @JvmStatic
    fun fromMemberSignature(signature: FieldSignature): JvmSignature = JvmSignature(signature.name + "#" + signature.desc)
}
