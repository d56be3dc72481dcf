// Stand for kotlin-reflect's descriptors as its value-class callers read them: Declaration =
// DeclarationDescriptor, ClassDescriptor (default type, value-class representation, ClassId),
// CallableMember = CallableMemberDescriptor, VariableMember = ValueDescriptor (also the receiver and
// value parameters), ValueMember = PropertyDescriptor, ReceiverDescriptor = ConstructorDescriptor,
// AccessorMember = PropertyGetterDescriptor; InlineBody / MultiFieldBody = InlineClassRepresentation /
// MultiFieldValueClassRepresentation.
package descriptors

import names.Identifier
import names.QualifiedClassName
import types.ResolvedType
import types.TypeReference

interface Declaration {
    val name: Identifier
    val containingDeclaration: Declaration?
}

interface ClassDescriptor : Declaration {
    val defaultType: TypeReference
    val classBody: Any?
    val classId: QualifiedClassName?
}

interface CallableMember : Declaration {
    val extensionReceiverParameter: VariableMember?
    val dispatchReceiverParameter: VariableMember?
    val contextReceiverParameters: List<VariableMember>
    val valueParameters: List<VariableMember>
    val returnType: TypeReference?
}

interface VariableMember : CallableMember {
    val type: TypeReference
}

interface ValueMember : VariableMember

interface ReceiverDescriptor : CallableMember

interface AccessorMember : CallableMember {
    val correspondingProperty: ValueMember
}

class InlineBody(@JvmField val underlyingPropertyName: Identifier, @JvmField val underlyingType: TypeReference)

class MultiFieldBody(@JvmField val fields: List<Pair<Identifier, ResolvedType>>)
