// Stand for kotlin-reflect's descriptor implementations (FunctionDescriptorImpl as CallableImpl,
// ClassDescriptorImpl, ClassConstructorDescriptorImpl, PropertyAccessorDescriptorImpl,
// PropertyDescriptorImpl, ReceiverParameterDescriptor, ValueParameterDescriptorImpl) as the fused
// app.delegate.KindDispatcher renders them and builds reflection objects over them.
package impl

import descriptors.ClassDeclaration
import descriptors.ConstructorDeclaration
import descriptors.ContainingDescriptor
import descriptors.DeclarationKind
import descriptors.FunctionDeclaration
import descriptors.ModalityKind
import descriptors.PropertyDeclaration
import descriptors.VisibilityValue
import names.QualifiedName
import names.SimpleName
import scopes.ClassifierScope
import types.TypeConstructor
import types.TypeReference

/**
 * Unlike FunctionDescriptorImpl, type parameters, context receivers and overridden descriptors are
 * always empty here, and every modifier flag (operator, infix, tailrec, suspend, inline and the
 * hidden flags) is always false.
 */
open class CallableImpl(
    private val name: SimpleName,
    private val visibility: VisibilityValue,
    private val valueParameters: List<Any?> = emptyList(),
    private val returnType: TypeReference? = null,
) : FunctionDeclaration {
    override fun getName(): SimpleName = name
    override fun getVisibility(): VisibilityValue = visibility
    override fun getValueParameters(): List<Any?> = valueParameters
    override fun getReturnType(): TypeReference? = returnType
    override fun getContextReceiverParameters(): List<Any?> = emptyList()
    override fun getOverriddenDescriptors(): Collection<FunctionDeclaration> = emptyList()
    override fun getTypeParameters(): List<Any?> = emptyList()
    override fun hasSynthesizedParameterNames(): Boolean = false
    override fun isOperator(): Boolean = false
    override fun isInfix(): Boolean = false
    override fun isTailrec(): Boolean = false
    override fun isSuspend(): Boolean = false
    override fun isInline(): Boolean = false
    override fun isHiddenToOvercomeSignatureClash(): Boolean = false
    override fun isHiddenForResolutionEverywhereBesideSupercalls(): Boolean = false
}

/**
 * Unlike ClassDescriptorImpl, the default type here is built from the short name alone and is
 * never nullable, declared type parameters and context receivers are always empty, and isInner,
 * isData, isInline, isValue and isFun are always false.
 */
open class ClassDeclarationImpl(
    private val name: SimpleName,
    private val kind: DeclarationKind,
    private val modality: ModalityKind,
    private val visibility: VisibilityValue,
    private val container: ContainingDescriptor?,
    private val supertypes: Collection<TypeReference> = emptyList(),
    private val companion: Boolean = false,
) : ClassDeclaration {
    @JvmField var primaryConstructor: ConstructorImpl? = null
    @JvmField var innerClassesScope: ClassifierScope? = null

    override fun getName(): SimpleName = name
    override fun getModality(): ModalityKind = modality
    override fun getInnerClassesScope(): ClassifierScope? = innerClassesScope
    override fun getPrimaryConstructor(): ConstructorImpl? = primaryConstructor
    fun getKind(): DeclarationKind = kind
    fun getVisibility(): VisibilityValue = visibility
    fun getContainer(): ContainingDescriptor? = container
    fun getContextReceivers(): List<Any?> = emptyList()
    fun getDeclaredTypeParameters(): List<Any?> = emptyList()
    fun getDefaultType(): TypeReference = TypeReference(QualifiedName(name.asString()), false)
    fun getTypeConstructor(): TypeConstructor = TypeConstructor(supertypes)
    fun isCompanionObject(): Boolean = companion
    fun isInner(): Boolean = false
    fun isData(): Boolean = false
    fun isInline(): Boolean = false
    fun isValue(): Boolean = false
    fun isFun(): Boolean = false
}

class ConstructorImpl(
    private val constructedClass: ClassDeclaration,
    @JvmField val isPrimary: Boolean,
    visibility: VisibilityValue,
    valueParameters: List<Any?>,
) : CallableImpl(SimpleName("<init>"), visibility, valueParameters), ConstructorDeclaration {
    fun getConstructedClass(): ClassDeclaration = constructedClass
    fun getContainingDeclaration(): ClassDeclaration = constructedClass
}

class ReceiverParameter(@JvmField val type: TypeReference)

class PropertyImpl(
    private val name: SimpleName,
    @JvmField val isVar: Boolean,
    @JvmField val dispatchReceiverParameter: ReceiverParameter?,
    @JvmField val extensionReceiverParameter: ReceiverParameter?,
) : PropertyDeclaration {
    override fun getName(): SimpleName = name
}

class PropertyAccessorImpl(
    private val property: PropertyDeclaration,
    name: SimpleName,
    visibility: VisibilityValue,
) : CallableImpl(name, visibility) {
    fun getCorrespondingProperty(): PropertyDeclaration = property
}

class ValueParameterImpl(
    private val name: SimpleName,
    private val type: TypeReference,
    private val hasDefault: Boolean,
    @JvmField val varargElementType: TypeReference?,
) {
    fun declaresDefaultValue(): Boolean = hasDefault
    override fun toString(): String = name.asString() + ": " + type
}
