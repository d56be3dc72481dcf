// Stand for kotlin-reflect's descriptor interfaces (DeclarationDescriptor, ClassifierDescriptor,
// ClassDescriptor, TypeAliasDescriptor, ConstructorDescriptor, FunctionDescriptor, PropertyDescriptor,
// ClassKind, Modality, DescriptorVisibility, FunctionDescriptor.CopyBuilder) as the fused
// app.delegate.KindDispatcher renders and builds them.
// Stand for kotlin-reflect's descriptors as its value-class callers read them: Declaration =
// DeclarationDescriptor, ClassDescriptor (default type, value-class representation, ClassId),
// CallableMember = CallableMemberDescriptor, VariableMember = ValueDescriptor (also the receiver and
// value parameters), ValueMember = PropertyDescriptor, ReceiverDescriptor = ConstructorDescriptor,
// AccessorMember = PropertyGetterDescriptor; InlineBody / MultiFieldBody = InlineClassRepresentation /
// MultiFieldValueClassRepresentation.
package descriptors

import annotations.AnnotationSet
import impl.ConstructorImpl
import impl.ReceiverParameter
import names.Identifier
import names.QualifiedClassName
import names.SimpleName
import scopes.ClassifierScope
import types.ResolvedType
import types.TypeReference
interface ContainingDescriptor {
    fun getName(): SimpleName
}

interface ClassifierDeclaration : ContainingDescriptor

interface ClassDeclaration : ClassifierDeclaration {
    fun getModality(): ModalityKind
    fun getInnerClassesScope(): ClassifierScope?
    fun getPrimaryConstructor(): ConstructorImpl?
}

interface AliasDeclaration : ClassifierDeclaration

interface ConstructorDeclaration {
    fun hasSynthesizedParameterNames(): Boolean
}

interface PropertyDeclaration : ContainingDescriptor

interface FunctionDeclaration : ContainingDescriptor {
    /**
     * Context receivers, type parameters and value parameters come back as List<Any?> in this
     * stub, where kotlin-reflect types their elements, so callers cast each one.
     */
    fun getContextReceiverParameters(): List<Any?>
    fun getVisibility(): VisibilityValue
    fun getOverriddenDescriptors(): Collection<FunctionDeclaration>
    fun getTypeParameters(): List<Any?>
    fun getValueParameters(): List<Any?>
    fun getReturnType(): TypeReference?
    fun hasSynthesizedParameterNames(): Boolean
    fun isOperator(): Boolean
    fun isInfix(): Boolean
    fun isTailrec(): Boolean
    fun isSuspend(): Boolean
    fun isInline(): Boolean
    fun isHiddenToOvercomeSignatureClash(): Boolean
    fun isHiddenForResolutionEverywhereBesideSupercalls(): Boolean
}

enum class DeclarationKind {
    CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT;

    fun isSingleton(): Boolean = this == OBJECT || this == ENUM_ENTRY
}

enum class ModalityKind { FINAL, SEALED, OPEN, ABSTRACT }

class VisibilityValue(@JvmField val name: String) {
    override fun toString(): String = name
}

interface DescriptorBuilder {
    fun setOwner(owner: ContainingDescriptor): DescriptorBuilder
    fun setModality(modality: ModalityKind): DescriptorBuilder
    fun setVisibility(visibility: VisibilityValue): DescriptorBuilder
    fun setKind(kind: Int): DescriptorBuilder
    fun setName(name: SimpleName): DescriptorBuilder
    fun setType(typeReference: TypeReference): DescriptorBuilder
    fun setReceiver(receiverParameter: ReceiverParameter?): DescriptorBuilder
    fun setContextReceivers(list: List<*>): DescriptorBuilder
    fun setAnnotations(additionalAnnotations: AnnotationSet): DescriptorBuilder
    fun withNullability(): DescriptorBuilder
    fun withMutability(): DescriptorBuilder
    fun withSuspend(): DescriptorBuilder
    fun withDefaults(): DescriptorBuilder
    fun withOrigin(): DescriptorBuilder
    fun withFlags(): DescriptorBuilder
    fun withSuspendFlag(): DescriptorBuilder
    fun build(): FunctionDeclaration?
}

interface Declaration {
    val name: Identifier
    val containingDeclaration: Declaration?
}

interface ClassDescriptor : Declaration {
    val defaultType: TypeReference
    /**
     * The value-class representation is typed Any? here, while in kotlin-reflect it is a
     * ValueClassRepresentation, the sealed supertype of both representations; InlineBody and
     * MultiFieldBody below share no supertype, so readers test for each class.
     */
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
