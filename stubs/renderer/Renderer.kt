// Stand for kotlin-reflect's DescriptorRendererImpl (DeclarationPrinter), DescriptorRendererOptionsImpl
// (PrinterOptions, its delegated options as OptionProperty), DescriptorRendererModifier
// (PrinterModifier), PropertyAccessorRenderingPolicy (AccessorPolicy) and the joinTo transforms
// (TypeRenderer, ParameterRenderer) as the fused app.delegate.KindDispatcher's renderer role uses them.
package renderer

import descriptors.ClassDeclaration
import descriptors.ContainingDescriptor
import descriptors.DeclarationKind
import descriptors.FunctionDeclaration
import descriptors.ModalityKind
import descriptors.PropertyDeclaration
import descriptors.VisibilityValue
import impl.ClassDeclarationImpl
import names.SimpleName
import properties.PropertyRef
import types.TypeReference

enum class PrinterModifier { VISIBILITY, MODALITY, OVERRIDE, ANNOTATIONS, INNER, MEMBER_KIND, DATA, INLINE, EXPECT, ACTUAL, CONST, LATEINIT, FUN, VALUE }

enum class AccessorPolicy { PRETTY, DEBUG, NONE }

class OptionProperty(private var value: Any) {
    fun getValue(thisRef: PrinterOptions, property: PropertyRef): Any = value
    /**
     * Always sets the value; kotlin-reflect's options throw once they are locked.
     */
    fun setValue(thisRef: PrinterOptions, property: PropertyRef, newValue: Any) { value = newValue }
}

class PrinterOptions {
    @JvmField val startFromKeywordOption = OptionProperty(false)
    @JvmField val primaryConstructorOption = OptionProperty(true)
    @JvmField val unitReturnOption = OptionProperty(true)
    @JvmField val returnUnitOption = OptionProperty(false)
    @JvmField val sealedVisibilityOption = OptionProperty(false)
    @JvmField val thisReceiverOption = OptionProperty(true)
    @JvmField val hideSupertypes = OptionProperty(false)
    @JvmField val containingDeclarationOption = OptionProperty(true)
    @JvmField val companionObjectOption = OptionProperty(false)
    @JvmField val accessorPolicyOption = OptionProperty(AccessorPolicy.PRETTY)
    @JvmField val operatorModifiersOption = OptionProperty(false)
    @JvmField val constructorKeywordOption = OptionProperty(true)
    @JvmField val functionModifiersOption = OptionProperty(true)
    @JvmField var verbose = false
    @JvmField var startFromName = false

    companion object {
        @JvmField val PROPERTIES: Array<PropertyRef> = Array(48) { PropertyRef(it, "option$it") }
    }
}

class TypeRenderer(private val printer: DeclarationPrinter, private val mode: Int) : (Any?) -> CharSequence {
    override fun invoke(type: Any?): CharSequence = printer.renderType(type as TypeReference)
}

object ParameterRenderer {
    @JvmField val DEFAULT: (Any?) -> CharSequence = { it.toString() }
}

class DeclarationPrinter(@JvmField val options: PrinterOptions) {
    fun isVerbose(): Boolean = options.verbose
    fun startsFromName(): Boolean = options.startFromName
    /**
     * Gives every modifier, where kotlin-reflect gives the set its options name.
     */
    fun getModifiers(): Set<PrinterModifier> = PrinterModifier.values().toSet()
    fun renderKeyword(keyword: String): String = keyword
    /**
     * Returns the name without the backtick quoting kotlin-reflect adds to names that need it.
     */
    fun renderSimpleName(name: SimpleName, rootRenderedElement: Boolean): String = name.asString()
    fun renderType(type: TypeReference): String = type.toString()

    fun renderModifier(builder: StringBuilder, value: Boolean, modifier: String) {
        if (value) builder.append(renderKeyword(modifier)).append(' ')
    }

    /**
     * Prints nothing, where kotlin-reflect prints the annotations.
     */
    fun renderAnnotations(builder: StringBuilder, annotated: Any?, target: Any?) {}

    fun renderContextReceivers(receivers: List<Any?>, builder: StringBuilder) {
        if (receivers.isNotEmpty()) builder.append("context(").append(receivers.joinToString(", ")).append(") ")
    }

    /** Public visibility is the default and is left out; returns whether anything was printed. */
    fun renderVisibility(visibility: VisibilityValue, builder: StringBuilder): Boolean {
        if (visibility.name == "public") return false
        builder.append(renderKeyword(visibility.name)).append(' ')
        return true
    }

    fun renderModality(modality: ModalityKind, builder: StringBuilder, defaultModality: ModalityKind) {
        renderModifier(builder, modality != defaultModality, modality.name.lowercase())
    }

    fun renderModalityForCallable(callable: FunctionDeclaration, builder: StringBuilder) {}
    fun renderMemberModifiers(declaration: Any, builder: StringBuilder) {}
    fun renderMemberKind(declaration: Any, builder: StringBuilder) {}
    fun renderOverride(callable: FunctionDeclaration, builder: StringBuilder) {
        renderModifier(builder, callable.getOverriddenDescriptors().isNotEmpty(), "override")
    }

    fun renderName(declaration: ContainingDescriptor, builder: StringBuilder, rootRenderedElement: Boolean) {
        builder.append(renderSimpleName(declaration.getName(), rootRenderedElement))
    }

    fun renderTypeParameters(builder: StringBuilder, typeParameters: List<Any?>, withSpace: Boolean) {
        if (typeParameters.isEmpty()) return
        // Uses each parameter's toString, without the variance and bounds kotlin-reflect prints.
        builder.append('<').append(typeParameters.joinToString(", ")).append('>')
        if (withSpace) builder.append(' ')
    }

    fun renderCapturedTypeParameters(declaration: Any, builder: StringBuilder) {}
    fun renderWhereSuffix(typeParameters: List<Any?>, builder: StringBuilder) {}
    fun renderReceiver(callable: FunctionDeclaration, builder: StringBuilder) {}
    fun renderReceiverAfterName(callable: FunctionDeclaration, builder: StringBuilder) {}

    fun renderValueParameters(builder: StringBuilder, parameters: List<Any?>, synthesizedNames: Boolean) {
        builder.append(parameters.joinToString(", ", "(", ")"))
    }

    companion object {
        @JvmStatic fun appendSpaceIfNeeded(builder: StringBuilder) {
            if (builder.isNotEmpty() && builder[builder.length - 1] != ' ') builder.append(' ')
        }

        @JvmStatic fun defaultModalityOf(declaration: ClassDeclarationImpl): ModalityKind =
            if (declaration.getKind() == DeclarationKind.INTERFACE) ModalityKind.ABSTRACT else ModalityKind.FINAL

        @JvmStatic fun renderProperty(printer: DeclarationPrinter, property: PropertyDeclaration, builder: StringBuilder) {
            // Always prints val and the name alone; kotlin-reflect prints var for mutable
            // properties, with modifiers, receiver and type.
            builder.append(printer.renderKeyword("val")).append(' ')
            printer.renderName(property, builder, true)
        }
    }
}
