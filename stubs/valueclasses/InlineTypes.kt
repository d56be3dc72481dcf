// Stands for kotlin-reflect's inlineClassesUtils: which classes, types and members are inline
// (value) classes, their underlying property, and multi-field value classes.
package valueclasses

import descriptors.AccessorMember
import descriptors.CallableMember
import descriptors.ClassDescriptor
import descriptors.Declaration
import descriptors.InlineBody
import descriptors.MultiFieldBody
import descriptors.VariableMember
import types.TypeReference

object InlineTypes {
    @JvmStatic
    fun isInlineClass(declaration: Declaration?): Boolean = (declaration as? ClassDescriptor)?.classBody is InlineBody

    @JvmStatic
    fun isInlineClassType(type: TypeReference): Boolean = isInlineClass(type.typeConstructor.classifier)

    @JvmStatic
    fun hasFieldListBody(type: TypeReference): Boolean =
        (type.typeConstructor.classifier as? ClassDescriptor)?.classBody is MultiFieldBody

    @JvmStatic
    fun underlyingType(type: TypeReference): TypeReference? =
        ((type.typeConstructor.classifier as? ClassDescriptor)?.classBody as? InlineBody)?.underlyingType

    @JvmStatic
    fun isUnderlyingProperty(variable: VariableMember): Boolean {
        if (variable.extensionReceiverParameter != null) return false
        val body = (variable.containingDeclaration as? ClassDescriptor)?.classBody as? InlineBody
        return body != null && body.underlyingPropertyName == variable.name
    }

    @JvmStatic
    fun isInlineAccessor(member: CallableMember): Boolean =
        member is AccessorMember && isUnderlyingProperty(member.correspondingProperty)
}
