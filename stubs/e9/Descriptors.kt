// Stand for kotlin-reflect's descriptor implementations as app.gamepad.callbacks.ComponentFactory
// kinds 9, 10 and 20 and builtins.mapping.BuiltinsFunctionUtils use them: AbstractTypeAliasDescriptor
// (e9.g_2: storage manager i, visibility j, p() its type parameters), ConstructorDescriptor.substitute
// (e9.m_2.e_3), FunctionDescriptorImpl (e9.y_2: kind d(), value parameters u0(), return type k,
// extension receiver n, context receivers O(), M0() initializes, L0() substitutes value
// parameters), TypeAliasConstructorDescriptorImpl (e9.s0_2), ReceiverParameterDescriptorImpl
// (e9.z_2), ValueParameterDescriptorImpl (e9.v0_2), a deserialized class's lazy members (e9.u0_2.p)
// and a named declaration (e9.q_2).
package e9

abstract class g_2(@JvmField val i: Any?, @JvmField val j: b9.n_2) {
    abstract fun getSource(): b9.n0_2

    abstract fun p(): List<Any?>
}

interface m_2 {
    fun e_3(substitutor: ra.u0_2): Any?
}

interface q_2 {
    fun getName(): aa.f_2
}

abstract class y_2(@JvmField val owner: Any?, private val kind: Any?, private val source: b9.n0_2) {
    lateinit var k: ra.w_2
    @JvmField var n: z_2? = null
    private var contextReceivers: List<z_2> = emptyList()
    private var valueParameters: List<Any?> = emptyList()
    private var typeParameters: List<Any?> = emptyList()
    private var modality: b9.y_2? = null
    private var visibility: b9.n_2? = null

    fun d(): Any? = kind

    fun u0(): List<Any?> = valueParameters

    fun O(): List<z_2> = contextReceivers

    open fun M0(
        extensionReceiver: z_2?, dispatchReceiver: z_2?, contextReceivers: List<z_2>, typeParameters: List<Any?>,
        valueParameters: List<Any?>, returnType: ra.w_2?, modality: b9.y_2, visibility: b9.n_2,
    ): y_2 {
        // Drops dispatchReceiver, and a null return type leaves k unset, so reading it throws;
        // kotlin-reflect's initialize stores both.
        n = extensionReceiver
        this.contextReceivers = contextReceivers
        this.typeParameters = typeParameters
        this.valueParameters = valueParameters
        if (returnType != null) k = returnType
        this.modality = modality
        this.visibility = visibility
        return this
    }

    companion object {
        /** The value parameters of a function, each with its type substituted for [owner]; null when one can't be. */
        @JvmStatic
        fun L0(
            owner: y_2, parameters: List<Any?>, substitutor: ra.u0_2, dropOriginal: Boolean, preserveSource: Boolean,
            wereChanged: BooleanArray?,
        ): List<Any?>? = parameters.map { parameter ->
            val valueParameter = parameter as v0_2
            val type = substitutor.g(valueParameter.type, ra.a1_2.IN_VARIANCE) ?: return null
            // Ignores dropOriginal, preserveSource and wereChanged and drops the vararg element
            // type; kotlin-reflect keeps the original unless dropOriginal, keeps the source when
            // preserveSource, substitutes the vararg type and sets wereChanged[0] when a type
            // changes.
            v0_2(owner, null, valueParameter.index, valueParameter.annotations, valueParameter.name, type,
                valueParameter.declaresDefault, valueParameter.crossinline, valueParameter.noinline, null, b9.n0_2.a_3)
        }
    }
}

class s0_2(
    @JvmField val storageManager: Any?, @JvmField val typeAlias: g_2, @JvmField val underlyingConstructor: Any?,
    @JvmField val original: Any?, @JvmField val annotations: c9.i_2, kind: Any?, source: b9.n0_2,
) : y_2(typeAlias, kind, source)

class z_2(@JvmField val owner: Any?, private val value: la.a_2, @JvmField val annotations: c9.i_2, @JvmField val name: aa.f_2) {
    fun getType(): ra.w_2? = value.type

    fun H0(): la.a_2 = value
}

class v0_2(
    @JvmField val owner: Any?, @JvmField val original: v0_2?, @JvmField val index: Int, @JvmField val annotations: c9.i_2,
    @JvmField val name: aa.f_2, @JvmField val type: ra.w_2, @JvmField val declaresDefault: Boolean,
    @JvmField val crossinline: Boolean, @JvmField val noinline: Boolean, @JvmField val varargElementType: ra.w_2?,
    @JvmField val source: b9.n0_2,
)

class u0_2(@JvmField val p: Lazy<Any?>)
