/*
 * Builds and inspects function types and function class descriptors that share one argument
 * layout. createFunctionType lists context receivers first, then the optional receiver, then the
 * value parameters, and puts the return type last. It records the context receiver count in an
 * annotation, and getArity reads that count back through the same keys. getExtensionReceiverType
 * and getValueParameterTypes index into a type's l0() using that count. getFunctionClassKind
 * classifies a descriptor by package and simple name, and the two isFunction checks build on it.
 */
package builtins.mapping

import b9.n0_2
import b9.r0_2
import b9.y_2
import ra.p0_2
import ra.w_2
import java.util.Locale

object BuiltinsFunctionUtils {

    @JvmStatic
    fun w_2.getArity(): Int {
        // A missing annotation gives 0; y8.n_2.q and y8.o_2.e are the same keys createFunctionType
        // uses to store the context receiver count, so a type built with two context receivers
        // reads back 2.
        val annotation = annotations.h(y8.n_2.q) ?: return 0
        val value = annotation.b().getValue(y8.o_2.e) as fa.k_2
        return (value.a as Number).toInt()
    }

    @JvmStatic
    fun checkToIndex(toIndex: Int, size: Int) {
        // toIndex is an exclusive end, so toIndex equal to size passes; with size 3, toIndex 3 is
        // accepted and 4 throws.
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

    @JvmStatic
    fun createFunctionClassDescriptor(
        functionClass: z8.c_2,
        isSuspend: Boolean
    ): z8.f_2 {
        val typeParameters = functionClass.n
        val descriptor = z8.f_2(functionClass, null, 1, isSuspend)

        val thisAsReceiver = functionClass.B0()
        // Leading in-variance type parameters become the value parameters
        val valueParams = typeParameters
            .takeWhile { it.X() == ra.a1_2.IN_VARIANCE }
            .withIndex()
            .map { (index, typeParameter: r0_2) ->
                val typeParameterName = typeParameter.name.b()
                // T and E get fixed names; any other name is lowercased with Locale.ROOT so the
                // result does not depend on the device locale, e.g. P1 becomes p1.
                val paramName = when (typeParameterName) {
                    "T" -> "instance"
                    "E" -> "receiver"
                    else -> typeParameterName.lowercase(Locale.ROOT)
                }
                // The index from withIndex keeps value parameter positions in type parameter
                // order, counting from 0.
                e9.v0_2(
                    descriptor,
                    null,
                    index,
                    c9.h_2.a,
                    aa.f_2.e(paramName),
                    typeParameter.j(),
                    false,
                    false,
                    false,
                    null,
                    n0_2.a_3
                )
            }

        // The return type comes from the last type parameter, and last() throws
        // NoSuchElementException when typeParameters is empty.
        descriptor.U0(
            null,
            thisAsReceiver,
            emptyList(),
            emptyList(),
            valueParams,
            typeParameters.last().j(),
            y_2.ABSTRACT,
            b9.o_2.e
        )
        descriptor.A = true
        return descriptor
    }

    @JvmStatic
    fun createFunctionType(
        builtIns: y8.j,
        annotations: c9.i_2,
        receiverType: w_2?,
        contextReceiverTypes: List<w_2>,
        parameterTypes: ArrayList<w_2>,
        returnType: w_2,
        suspendFunction: Boolean
    ): ra.a0_2 {
        // Capacity counts every entry appended below: the context receivers, one for a receiver
        // when present, the parameters and one for the return type.
        val arguments = ArrayList<p0_2>(
            contextReceiverTypes.size + parameterTypes.size + (if (receiverType != null) 1 else 0) + 1
        )
        arguments.addAll(contextReceiverTypes.map { m.a_2.k(it) })
        ab.l_2.a(arguments, receiverType?.let { m.a_2.k(it) })
        parameterTypes.forEachIndexed { _, type ->
            arguments.add(m.a_2.k(type))
        }
        // The return type is always appended last, which getValueParameterTypes relies on by
        // stopping at size - 1.
        arguments.add(m.a_2.k(returnType))

        // Example: one context receiver, a receiver and two parameters give 4, so the non-suspend
        // branch looks up Function4; the return type is not counted.
        val parameterCount =
            contextReceiverTypes.size + parameterTypes.size + (if (receiverType == null) 0 else 1)
        val classDescriptor = if (suspendFunction) {
            builtIns.v(parameterCount)
        } else {
            builtIns.j("Function$parameterCount")
        }

        var typeAnnotations = annotations
        // Only types with a receiver get the y8.n_2.p annotation, and only when it is not already
        // present, so it is never duplicated; an empty combined set falls back to c9.h_2.a.
        if (receiverType != null) {
            val extensionAnnotation = y8.n_2.p
            if (!typeAnnotations.b(extensionAnnotation)) {
                val withExtension = typeAnnotations + c9.k_2(builtIns, extensionAnnotation, emptyMap())
                typeAnnotations = if (withExtension.isEmpty()) c9.h_2.a else c9.j(0, withExtension)
            }
        }
        // The context receiver count is stored under y8.o_2.e, e.g. two context receivers store 2,
        // which getArity later returns.
        if (contextReceiverTypes.isNotEmpty()) {
            val contextReceiverCount = contextReceiverTypes.size
            val contextAnnotation = y8.n_2.q
            if (!typeAnnotations.b(contextAnnotation)) {
                val withContext = typeAnnotations + c9.k_2(
                    builtIns,
                    contextAnnotation,
                    mapOf(y8.o_2.e to fa.k_2(contextReceiverCount))
                )
                typeAnnotations = if (withContext.isNotEmpty()) c9.j(0, withContext) else c9.h_2.a
            }
        }

        return ra.e_2.q(ra.c_2.v(typeAnnotations), classDescriptor, arguments)
    }

    @JvmStatic
    fun getFunctionNameFromAnnotation(type: w_2): aa.f_2? {
        val nameAnnotation = type.annotations.h(y8.n_2.r) ?: return null
        // Null results when the annotation is absent, when the value picked by z7.l_2.U is not an
        // fa.x_2 holding a String, or when aa.f_2.f rejects that string.
        val name = ((z7.l_2.U(nameAnnotation.b().values) as? fa.x_2)?.a as String?)
            ?.takeIf { aa.f_2.f(it) }
            ?: return null
        return aa.f_2.e(name)
    }

    @JvmStatic
    fun getFunctionClassKind(descriptor: b9.h_2): z8.k_2? {
        // Descriptors that are not b9.e_2, or that fail y8.j.I, have no function class kind.
        if (descriptor !is b9.e_2 || !y8.j.I(descriptor)) {
            return null
        }

        val fqNameUnsafe = ha.d_2.h(descriptor)
        if (!fqNameUnsafe.d() || fqNameUnsafe.a.isEmpty()) {
            return null
        }

        // The lookup takes the parent package and the simple name separately; a null match from
        // z8.m_2.b.a yields null.
        val packageFqName = fqNameUnsafe.g().e()
        val simpleName = fqNameUnsafe.f().b()

        return z8.m_2.b.a(packageFqName, simpleName)?.a
    }

    @JvmStatic
    fun w_2.getExtensionReceiverType(): w_2? {
        isFunctionOrSuspendFunction()
        // Without the y8.n_2.p annotation there is no receiver; with it, the receiver sits right
        // after the arity context entries, e.g. arity 1 reads index 1.
        if (annotations.h(y8.n_2.p) == null) {
            return null
        }
        val arity = getArity()
        return l0()[arity].b()
    }

    @JvmStatic
    fun w_2.getValueParameterTypes(): List<p0_2> {
        isFunctionOrSuspendFunction()
        val arguments = l0()
        val arity = getArity()
        val receiverOffset = if (isFunctionOrSuspendFunction() && annotations.h(y8.n_2.p) != null) 1 else 0
        // Example: entries [c, r, p1, p2, ret] with arity 1 and the receiver annotation give
        // subList(2, 4) = [p1, p2]; subList throws if the start exceeds size - 1.
        return arguments.subList(receiverOffset + arity, arguments.size - 1)
    }

    @JvmStatic
    fun w_2.getFunctionParameterTypes(): List<w_2> {
        isFunctionOrSuspendFunction()
        val arity = getArity()
        if (arity == 0) {
            return emptyList()
        }
        // Returns the first arity entries, which is where createFunctionType puts the context
        // receivers.
        return l0().subList(0, arity).map { it.b() }
    }

    @JvmStatic
    fun w_2.isFunctionOrSuspendFunction(): Boolean {
        val descriptor = w0().c() ?: return false
        val functionClassKind = getFunctionClassKind(descriptor)
        // Accepts either of two kinds, while isFunctionType below accepts only z8.j.c; a type
        // whose w0().c() is null matches neither.
        return functionClassKind == z8.g_2.c || functionClassKind == z8.j.c
    }

    @JvmStatic
    fun w_2.isFunctionType(): Boolean {
        val descriptor = w0().c()
        return (if (descriptor != null) getFunctionClassKind(descriptor) else null) == z8.j.c
    }
}
