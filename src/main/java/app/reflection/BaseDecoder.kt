/*
 * Supplies a base decoder that sends most typed reads through one untyped decodeValue, plus a
 * companion of standalone static helpers. Only the long, int, byte and short reads are left for a
 * subclass; boolean, char, string, float and double reads cast the result of decodeValue. Element
 * reads ignore their descriptor and index and read the next value in sequence, and structures and
 * inline values are decoded by this same instance. The companion covers several areas: inline and
 * multi-field value classes in reflective calls, property signature lookup from proto metadata,
 * hidden platform methods reached through ReflectionHelper with fixed fallbacks, work and
 * coroutine launch helpers, a transactional mapping update, and numeric range utilities. The
 * companion keeps no state of its own, so its helpers can be called in any order.
 */
package app.reflection

import android.graphics.Typeface
import android.provider.Settings
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import builtins.BuiltinTypes
import builtins.SetUtils

import callables.CallableRef
import callables.ContinuationUtils
import callables.FunctionRef
import callables.MutablePropertyRef
import callables.PropertyAccessorRef
import callables.PropertyRef
import callables.ReflectCallable

import callbacks.ActionCallback
import callbacks.ButtonStateCallback

import callers.ReflectCallWrapper
import callers.ReflectMember

import classmaps.JavaClassMapping

import contexts.TaskContext

import coroutines.SuspendBlock

import decoding.ElementDecoder
import decoding.ValueDecoder

import descriptors.CallableMember
import descriptors.ClassDescriptor
import descriptors.Declaration
import descriptors.MultiFieldBody
import descriptors.ReceiverDescriptor
import descriptors.ValueMember
import descriptors.VariableMember

import executors.SerialTaskExecutor

import futures.ReflectCallBuilder
import futures.ReflectCallResult
import futures.ReflectCallTask
import futures.ReflectCallWrapperHolder

import generated.GeneratedDescriptor

import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Method

import jvmproto.PropertySignatureProto
import jvmproto.ProtoExtensions

import jvmsignatures.ProtoSignatures

import jvmtypes.JvmTypes

import mappings.IndexedMappingStatement
import mappings.MappingDaoImpl
import mappings.MappingStatement

import memberkeys.SignatureFactory

import metadata.NameResolver

import naming.ClassIdUtils

import names.Identifier
import names.QualifiedClassName

import proto.ProtoMessage

import prototables.ProtoTypeTable


import reflectimpl.LazySoftProperty
import reflectimpl.ReflectionUtils

import resume.CancellableResume

import runtime.CoroutineHandle
import runtime.ReflectionError
import runtime.Visibility

import serialization.UntypedValueException
import serialization.ValueReader

import signatures.JvmSignature
import signatures.TypeMappingConfig

import structures.StructureDescriptor

import tasks.IndexedRunnable


import theme.ThemeAttrs

import typeattrs.TypeFlags

import typeparams.BoundTypeParameter

import types.ResolvedType
import types.TypeChecks
import types.TypeOps
import types.TypeReference
import types.UsageKind

import valueclasses.InlineTypes

import work.LaunchTask
import work.LogManager
import work.WorkRequest

import workimpl.DatabaseRunner
import workimpl.WorkChain
import workimpl.WorkScheduler

/**
 * Subclasses must provide the four integer reads. They must also override decodeValue, or every
 * non-integer read fails with UntypedValueException.
 */
abstract class BaseDecoder : ValueDecoder, ElementDecoder {
    /**
     * These four reads never go through decodeValue, so the element variants of them rely on the
     * subclass directly.
     */
    abstract override fun decodeLong(): Long

    abstract override fun decodeInt(): Int

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    public abstract fun onLoadFailed(reason: Int): Unit

    public abstract fun onTypefaceLoaded(typeface: Typeface, flag: Boolean): Unit

    /**
     * Nested structures are read by this same instance (see beginStructure), so closing one has
     * nothing to undo.
     */
    override fun endStructure(descriptor: StructureDescriptor): Unit {
    }

    /**
     * The cast throws ClassCastException if decodeValue yields a value of another type. The char,
     * string, float and double reads below behave the same way.
     */
    override fun decodeBoolean(): Boolean {
        return decodeValue() as Boolean
    }

    /**
     * Always reports a value, so callers that test for null before decoding will always go on to
     * decode.
     */
    override fun hasValue(): Boolean {
        return true
    }

    override fun decodeChar(): Char {
        return decodeValue() as Char
    }

    override fun decodeString(): String {
        return decodeValue() as String
    }

    override fun decodeFloat(): Float {
        return decodeValue() as Float
    }

    override fun decodeDouble(): Double {
        return decodeValue() as Double
    }

    /**
     * Like every element read here, the descriptor and index are ignored. Values are taken in the
     * order the subclass produces them, so the caller must ask for elements in that order.
     */
    override fun decodeLongElement(descriptor: GeneratedDescriptor, index: Int): Long {
        return decodeLong()
    }

    override fun decodeFloatElement(descriptor: GeneratedDescriptor, index: Int): Float {
        return decodeFloat()
    }

    override fun decodeBooleanElement(descriptor: StructureDescriptor, index: Int): Boolean {
        return decodeBoolean()
    }

    override fun decodeCharElement(descriptor: GeneratedDescriptor, index: Int): Char {
        return decodeChar()
    }

    /**
     * Returns the same decoder rather than a child, so reads inside a structure continue from the
     * current position.
     */
    override fun beginStructure(descriptor: StructureDescriptor): ElementDecoder {
        return this
    }

    override fun decodeStringElement(descriptor: StructureDescriptor, index: Int): String {
        return decodeString()
    }

    /**
     * Ignores previousValue, so an element that already has a value is decoded afresh rather than
     * merged.
     */
    override fun decodeSerializableElement(descriptor: StructureDescriptor, index: Int, deserializer: ValueReader, previousValue: Any?): Any? {
        return decodeSerializableValue(deserializer)
    }

    override fun decodeByteElement(descriptor: GeneratedDescriptor, index: Int): Byte {
        return decodeByte()
    }

    override fun decodeIntElement(descriptor: GeneratedDescriptor, index: Int): Int {
        return decodeInt()
    }

    /**
     * Looks up the element's own descriptor before delegating. Because decodeInline returns this,
     * the inline value is then read by this same decoder.
     */
    override fun decodeInlineElement(descriptor: GeneratedDescriptor, index: Int): ValueDecoder {
        return decodeInline(descriptor.getElementDescriptor(index))
    }

    override fun decodeDoubleElement(descriptor: GeneratedDescriptor, index: Int): Double {
        return decodeDouble()
    }

    override fun decodeInline(descriptor: StructureDescriptor): ValueDecoder {
        return this
    }

    override fun decodeShortElement(descriptor: GeneratedDescriptor, index: Int): Short {
        return decodeShort()
    }

    /**
     * The deserializer drives the reads, calling back into this decoder for each value it needs.
     */
    public open fun decodeSerializableValue(deserializer: ValueReader): Any? {
        return deserializer.deserialize(this)
    }

    /**
     * Any typed read that reaches this default fails, and the message names the concrete subclass.
     */
    public open fun decodeValue(): Nothing {
        throw UntypedValueException("${this::class} can't retrieve untyped values")
    }

    /**
     * The receiver is cast to WorkScheduler, so it throws ClassCastException unless the runtime
     * object also implements that type.
     */
    public open fun enqueue(request: WorkRequest) {
        val requests = listOf(request)
        val scheduler = this as WorkScheduler
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        // WorkChain records whether its requests were already enqueued and which ids they carry.
        // That decides between scheduling and logging.
        val chain = WorkChain(scheduler, requests)
        if (!chain.enqueued) {
            // A new chain is wrapped in an IndexedRunnable and handed to the scheduler's serial
            // executor, traced under the given label.
            ThemeAttrs.launch(
                scheduler.config.tracer,
                "EnqueueRunnable_KEEP",
                scheduler.executor.serialExecutor as SerialTaskExecutor,
                IndexedRunnable(10, chain)
            )
        } else {
            // An already enqueued chain is only logged with its ids joined by commas, e.g.
            // "Already enqueued work ids (a, b)". Nothing is scheduled again.
            LogManager.get().write(WorkChain.TAG, "Already enqueued work ids (" + TextUtils.join(", ", chain.ids) + ")")
        }
    }

    companion object {
        @JvmStatic
        fun checkNotNullReturn(obj: Any?) {
            // Turns a null provider result into an immediate NullPointerException instead of
            // passing null on.
            if (obj == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        public fun coerceInFloat(value: Float, minimumValue: Float, maximumValue: Float): Float {
            // An inverted range is rejected before clamping. For example, min 5 and max 2 throws
            // rather than returning either bound.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }

            // Example: coerceInFloat(7.5, 0, 5) returns 5, coerceInFloat(-1, 0, 5) returns 0, and
            // 3 comes back unchanged.
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        @JvmStatic
        public fun coerceInInt(value: Int, minimumValue: Int, maximumValue: Int): Int {
            // Same rule as the float version. Example: coerceInInt(12, 0, 10) returns 10.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }

            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        @JvmStatic
        public fun coerceInLong(value: Long): Long {
            // Clamps to the fixed symmetric bound ±4611686018427387903. For example,
            // 5000000000000000000 returns 4611686018427387903 and -5000000000000000000 returns its
            // negative.
            if (value < -4611686018427387903L) return -4611686018427387903L
            if (value > 4611686018427387903L) return 4611686018427387903L
            return value
        }

        // Unboxes an inline class receiver unless the member is the inline class's own underlying property.
        @JvmStatic
        fun unboxInlineValue(value: Any?, descriptor: CallableMember): Any? {
            // The underlying property of an inline class is excluded. Any other member whose
            // receiver type maps to an inline Java class has the value replaced by the result of
            // that class's unbox-impl.
            if (descriptor !is ValueMember || !InlineTypes.isUnderlyingProperty(descriptor as VariableMember)) {
                val type = getReceiverType(descriptor)

                if (type != null) {
                    val wrapperClass = getJavaClassForType(type)

                    if (wrapperClass != null) {
                        // A missing unbox-impl raises ReflectionError from getUnboxMethod rather
                        // than returning the boxed value.
                        return getUnboxMethod(wrapperClass, descriptor).invoke(value)
                    }
                }
            }

            return value
        }

        // Wraps the caller when any receiver, parameter or return type involves an inline class.
        @JvmStatic
        fun wrapIfNeeded(descriptor: CallableMember, caller: ReflectMember, flag: Boolean): ReflectMember {
            // An inline accessor always gets a wrapper. Otherwise the checks run in order (context
            // receivers, value parameters, return type, receiver type) and the first inline class
            // found decides.
            if (!InlineTypes.isInlineAccessor(descriptor)) {
                val contextReceiverParameters = descriptor.contextReceiverParameters
                for (receiver in contextReceiverParameters) {
                    if (InlineTypes.isInlineClassType(receiver.type)) return ReflectCallWrapper(descriptor, caller, flag)
                }

                val valueParameters = descriptor.valueParameters
                for (parameter in valueParameters) {
                    if (InlineTypes.isInlineClassType(parameter.type)) return ReflectCallWrapper(descriptor, caller, flag)
                }

                val returnType = descriptor.returnType
                if (returnType != null) {
                    val classifier = returnType.typeConstructor.classifier
                    // The return type is tested by its classifier, so a return type whose
                    // classifier is an inline class leads to wrapping.
                    if (classifier != null && InlineTypes.isInlineClass(classifier)) return ReflectCallWrapper(descriptor, caller, flag)
                }

                val receiverType = getReceiverType(descriptor)
                // Nothing in the signature involves an inline class, so the original caller is
                // returned unwrapped.
                if (receiverType == null || !InlineTypes.isInlineClassType(receiverType)) {
                    return caller
                }
            }

            return ReflectCallWrapper(descriptor, caller, flag)
        }

        // Searches the direct children of a view group for the given id.
        @JvmStatic
        public fun findViewByIdRecursive(parent: View, viewId: Int): View? {
            // A plain View has no children and yields null. The parent itself is never matched,
            // even if it carries the id.
            if (parent !is ViewGroup) return null

            val childCount = parent.childCount
            for (childIndex in 0 until childCount) {
                // findViewById on a child also checks that child's own descendants, so the first
                // matching child subtree in index order wins.
                val found = parent.getChildAt(childIndex)
                    .findViewById<View>(viewId)
                if (found != null) return found
            }

            return null
        }

        @JvmStatic
        fun appendParenthesized(str: String, suffix: String): String {
            // Example: ("Pad", "3") gives "Pad (3)", while ("Pad", "0") or ("Pad", " ") gives
            // "Pad" unchanged.
            return if (suffix.isNotBlank() && suffix != "0") "$str ($suffix)" else str
        }

        @JvmStatic
        public fun getClassIdAt(nameResolver: NameResolver, index: Int): QualifiedClassName {
            // The name and the local-class flag are read at the same resolver index, so both
            // describe one entry.
            return QualifiedClassName.fromString(
                nameResolver.getQualifiedClassName(index),
                nameResolver.isLocalClassName(index)
            )
        }

        @JvmStatic
        public fun getReceiverType(descriptor: CallableMember): TypeReference? {
            // An extension receiver takes priority. For example, an extension declared inside a
            // class reports the extension type, not the class.
            val extensionReceiver = descriptor.extensionReceiverParameter
            val dispatchReceiver = descriptor.dispatchReceiverParameter

            if (extensionReceiver != null) {
                return extensionReceiver.type
            }

            if (dispatchReceiver != null) {
                // A ReceiverDescriptor supplies its own dispatch type. For any other member, the
                // containing class's default type is used, or null if the container isn't a class.
                if (descriptor is ReceiverDescriptor) {
                    return dispatchReceiver.type
                }

                return (descriptor.containingDeclaration as? ClassDescriptor)?.defaultType
            }

            return null
        }

        @JvmStatic
        public fun getPenHoveringKey(): String {
            // Reads a hidden static field name through ReflectionHelper. If the method is missing
            // or returns something other than a String, "pen_hovering" is used.
            val method = ReflectionHelper.findDeclaredMethod(
                Settings.System::class.java,
                "hidden_SEM_PEN_HOVERING"
            )
            val value = if (method != null) ReflectionHelper.invokeMethod(
                null,
                method
            ) else null
            return value as? String ?: "pen_hovering"
        }

        // Runs the task with a fresh builder; a failure in the task completes the result exceptionally.
        @JvmStatic
        public fun executeSafely(task: ReflectCallTask): ReflectCallResult {
            // The holder and result are attached to the builder before start runs, so the task can
            // complete the result through the builder it receives.
            val builder = ReflectCallBuilder()

            builder.future = ReflectCallWrapperHolder()
            val result = ReflectCallResult(builder)
            builder.result = result

            // The tag defaults to the task's class and is replaced only when start returns a
            // non-null tag.
            builder.tag = task.javaClass

            try {
                val tag = task.start(builder)
                if (tag != null) {
                    builder.tag = tag
                }
            } catch (e: Exception) {
                // Exceptions from start are captured in the result and not rethrown. Errors, which
                // are not Exceptions, still propagate to the caller.
                result.delegate.setException(e)
            }
            return result
        }

        @JvmStatic
        fun getUnboxMethod(wrapperClass: Class<*>, descriptor: CallableMember): Method {
            try {
                // Looks up the method by the fixed name unbox-impl declared on the class itself.
                // Inherited methods are not searched.
                return wrapperClass.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                throw ReflectionError(
                    "No unbox method found in inline class: " + wrapperClass + " (calling " + descriptor + ")"
                )
            }
        }

        @JvmStatic
        public fun getUnboxMethods(type: ResolvedType): ArrayList<Method>? {
            // Returns null for a type without a multi-field body. Otherwise each flattened field
            // name becomes a method name; for example, fields a and b with nested x give
            // unbox-impl-a and unbox-impl-b-x.
            val names = getNamesOf(TypeOps.unwrap(type)) ?: return null

            val methodNames = ArrayList<String>(names.size)
            for (name in names) {
                methodNames.add("unbox-impl-$name")
            }

            val classDescriptor = type.typeConstructor.classifier as ClassDescriptor
            // The !! throws if the descriptor has no Java class. getDeclaredMethod throws
            // NoSuchMethodException for any name the class does not declare.
            val inlineClass = ReflectionUtils.toJavaClass(classDescriptor)!!

            val methods = ArrayList<Method>(methodNames.size)
            for (methodName in methodNames) {
                methods.add(inlineClass.getDeclaredMethod(methodName))
            }
            return methods
        }

        // Collects the field names of a multi-field value class, prefixing nested names with their parent field.
        @JvmStatic
        fun getNamesOf(type: ResolvedType): ArrayList<String>? {
            // Returns null for types without a field-list body; that null is also how the
            // recursion tells a leaf field from a nested value class.
            if (!InlineTypes.hasFieldListBody(type)) return null

            val classDescriptor = type.typeConstructor.classifier as ClassDescriptor
            val body = classDescriptor.classBody as? MultiFieldBody
            val names = ArrayList<String>()

            for ((fieldName, fieldType) in body!!.fields) {
                // Recursion flattens nested value classes to any depth. For example, field p of a
                // type with fields x and y yields p-x and p-y, and a deeper field z under y would
                // give p-y-z.
                val nested = getNamesOf(fieldType)

                val entries: List<String> = if (nested != null) {
                    val prefixed = ArrayList<String>(nested.size)
                    for (nestedName in nested) {
                        prefixed.add(fieldName.asString() + "-" + nestedName)
                    }
                    prefixed
                } else {
                    // A field whose type is not itself a multi-field value class contributes just
                    // its own name.
                    listOf(fieldName.asString())
                }

                names.addAll(entries)
            }
            return names
        }

        @JvmStatic
        public fun getNameAt(
            nameResolver: NameResolver,
            index: Int
        ): Identifier {
            // Converts the resolver's string at the given index into an Identifier.
            return Identifier.fromString(
                nameResolver.getString(index)
            )
        }

        @JvmStatic
        fun getPropertySignature(
            proto: ProtoMessage,
            nameResolver: NameResolver,
            typeTable: ProtoTypeTable,
            useField: Boolean,
            useSyntheticMethod: Boolean,
            flag: Boolean
        ): JvmSignature? {
            // Without the property signature extension there is nothing to look up, and the result
            // is null whatever the flags say.
            val signature = ThemeAttrs.getExtension(proto, ProtoExtensions.PROPERTY_SIGNATURE) as PropertySignatureProto?
            if (signature != null) {
                // The field path takes precedence. If it finds no field signature, it returns null
                // rather than falling back to the synthetic method.
                if (useField) {
                    val fieldSignature = ProtoSignatures.getPropertySignature(proto, nameResolver, typeTable, flag)
                    if (fieldSignature != null) {
                        return SignatureFactory.fromMemberSignature(fieldSignature)
                    }
                } else if (useSyntheticMethod && (signature.bitField and 2) == 2) {
                    val syntheticMethod = signature.syntheticMethod
                    val name = nameResolver.getString(syntheticMethod.nameIndex)
                    val desc = nameResolver.getString(syntheticMethod.descIndex)
                    return JvmSignature(name + desc)
                }
            }
            return null
        }

        // Bit 8 turns off the field lookup, bit 16 the synthetic method lookup.
        @JvmStatic
        fun getPropertySignatureWithMask(proto: ProtoMessage, nameResolver: NameResolver, typeTable: ProtoTypeTable, mask: Int): JvmSignature? {
            // The last argument to getPropertySignature is always true. Example: mask 8 skips the
            // field lookup and tries the synthetic method, and mask 24 (8 plus 16) disables both
            // and always yields null.
            return getPropertySignature(proto, nameResolver, typeTable, (mask and 8) == 0, (mask and 0x10) == 0, true)
        }

        @JvmStatic
        public fun isAllAccessible(
            callable: CallableRef
        ): Boolean {
            // The mutable check comes first so that its setter is tested too; a mutable property
            // reference would otherwise be handled by the PropertyRef branch. A null field or
            // method lookup is skipped, and only one that exists but is not accessible returns
            // false.
            if (callable is MutablePropertyRef) {
                val property = callable as PropertyRef
                if (ThemeAttrs.javaFieldOf(property)?.isAccessible == false) return false
                if (ThemeAttrs.javaMethodOf(property.getter)?.isAccessible == false) return false
                if (ThemeAttrs.javaMethodOf(callable.setter)?.isAccessible == false) return false
            } else if (callable is PropertyRef) {
                if (ThemeAttrs.javaFieldOf(callable)?.isAccessible == false) return false
                if (ThemeAttrs.javaMethodOf(callable.getter)?.isAccessible == false) return false
            } else if (callable is ReflectCallable) {
                // Callables with a backing property check that property's field as well as their
                // own method.
                if (ThemeAttrs.javaFieldOf(callable.property)?.isAccessible == false) return false
                if (ThemeAttrs.javaMethodOf(callable as FunctionRef)?.isAccessible == false) return false
            } else if (callable is PropertyAccessorRef) {
                if (ThemeAttrs.javaFieldOf(callable.property)?.isAccessible == false) return false
                if (ThemeAttrs.javaMethodOf(callable as FunctionRef)?.isAccessible == false) return false
            } else {
                if (callable !is FunctionRef) {
                    // Any callable outside the listed kinds is rejected with an exception rather
                    // than reported as accessible or not.
                    throw UnsupportedOperationException(
                        "Unknown callable: " + callable + " (" + callable.javaClass + ")"
                    )
                }
                if (ThemeAttrs.javaMethodOf(callable)?.isAccessible == false) return false

                // Beyond the Java method, the caller's member and the default caller's constructor
                // are also checked whenever they are present.
                val member = ReflectionUtils.asCallableSignature(callable)?.caller?.member
                val accessibleMember = member as? AccessibleObject
                if (accessibleMember != null) {
                    if (!accessibleMember.isAccessible)
                        return false
                }

                val defaultMember = ReflectionUtils.asCallableSignature(callable)?.defaultCaller?.member
                val constructor = defaultMember as? Constructor<*>
                if (constructor != null) {
                    if (!constructor.isAccessible)
                        return false
                }
            }
            // Reached only when every backing member found is accessible, or when none could be
            // found at all.
            return true
        }

        @JvmStatic
        public fun getAccessoryKeyboardState(inputMethodManager: InputMethodManager): Int {
            // Calls a hidden method on the given manager. The result is 0 when the method is
            // missing or returns something other than an Int.
            val method = ReflectionHelper.findMethod(
                InputMethodManager::class.java,
                "isAccessoryKeyboardState"
            )
            if (method != null) {
                val state = ReflectionHelper.invokeMethod(
                    inputMethodManager,
                    method
                )
                if (state is Int) return state
            }
            return 0
        }

        @JvmStatic
        public fun supportsEdgeEffectStretch(): Boolean {
            val defaultValue = false
            // The hidden static method is looked up on a class found by name. A missing method or
            // a non-Boolean result falls back to false.
            val method = ReflectionHelper.findMethodByClassName(
                "com.samsung.android.rune.ViewRune",
                "hidden_isEdgeEffectStretchType"
            )
            val result = if (method != null) ReflectionHelper.invokeMethod(
                "com.samsung.android.rune.ViewRune",
                method
            ) else null
            return result as? Boolean ?: defaultValue
        }

        @JvmStatic
        public fun hasSource(event: MotionEvent, source: Int): Boolean {
            // Every bit in source must be set. Example: event source 0x1002 matches source 0x2,
            // but not 0x1003, because bit 0x1 is clear.
            return (event.source and source) == source
        }

        @JvmStatic
        public fun startCoroutineTask(context: TaskContext, block: ButtonStateCallback): ReflectCallResult {
            // Wraps the block in a LaunchTask with the DEFAULT start value and runs it through
            // executeSafely, so a failure while starting ends up in the returned result.
            val start = Visibility.DEFAULT
            return executeSafely(
                LaunchTask(context, start, block)
            )
        }

        @JvmStatic
        fun lazySoftProperty(
            descriptor: CallableMember,
            initializer: ActionCallback?
        ) : LazySoftProperty {
            // A null initializer is rejected with IllegalArgumentException instead of building a
            // property that could never compute its value.
            if (initializer != null) {
                return LazySoftProperty(
                    descriptor,
                    initializer
                )
            } else {
                throw IllegalArgumentException("Argument for \u0040NotNull parameter \'initializer\' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null")
            }
        }

        @JvmStatic
        public fun getVibrationIndex(feedbackConstant: Int): Int {
            // The hidden static method takes an int. The result is -1 when the method is missing
            // or returns something other than an Int.
            val method =
                ReflectionHelper.findDeclaredMethod(
                    HapticFeedbackConstants::class.java,
                    "hidden_semGetVibrationIndex",
                    Int::class.javaPrimitiveType!!
                )
            if (method != null) {
                val index = ReflectionHelper.invokeMethod(
                    null,
                    method,
                    *arrayOf(feedbackConstant)
                )
                if (index is Int) return index
            }
            return -1
        }

        @JvmStatic
        fun setButtonShapeEnabled(textView: TextView, isEnable: Boolean) {
            // Silently does nothing when the one-argument hidden method cannot be found.
            val method =
                ReflectionHelper.findDeclaredMethod(
                    TextView::class.java,
                    "hidden_semSetButtonShapeEnabled",
                    java.lang.Boolean.TYPE
                )
            if (method != null) {
                ReflectionHelper.invokeMethod(
                    textView,
                    method,
                    *arrayOf(isEnable)
                )
            }
        }

        @JvmStatic
        public fun setButtonShapeEnabledWithFlag(
            textView: TextView,
            isEnable: Boolean,
            rgbColor: Int
        ) {
            // Uses the two-argument overload taking a boolean and an int, and passes the color as
            // the second argument. It is likewise a no-op when the overload cannot be found.
            val method =
                ReflectionHelper.findDeclaredMethod(
                    TextView::class.java,
                    "hidden_semSetButtonShapeEnabled",
                    Boolean::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!
                )
            if (method != null) {
                ReflectionHelper.invokeMethod(
                    textView,
                    method,
                    *arrayOf(isEnable, rgbColor)
                )
            }
        }

        // Runs both mapping statements one after the other against the controller mapping database.
        @JvmStatic
        suspend fun runMappingStatements(dao: MappingDaoImpl, first: String, second: String, index: Int) {
            // The plain statement always gets 0 as its first argument, and only the indexed
            // statement receives the caller's index. Both run against the same database in the
            // given order.
            DatabaseRunner.perform(MappingStatement(0, first, second), dao.database, false, true)
            DatabaseRunner.perform(IndexedMappingStatement(index, first, second), dao.database, false, true)
        }

        // Saves which profile a game uses on a pad: every profile of the package and device is set
        // inactive, then the given one active, both in one transaction.
        @JvmStatic
        suspend fun callWithCoroutine(dao: MappingDaoImpl, packageName: String, deviceId: String, profileId: Int) {
            // Running both statements inside the transaction means they take effect together or
            // not at all.
            androidx.room.util.performInTransactionSuspending(dao.database) {
                runMappingStatements(dao, packageName, deviceId, profileId)
            }
        }

        @JvmStatic
        fun qualifiedMemberName(classDescriptor: ClassDescriptor, memberName: String): String {
            // If a Java class mapping exists for the class name, its internal name is used;
            // otherwise the internal name is computed from the descriptor. The result has the form
            // internalName.memberName.
            val unsafeName = ClassIdUtils.qualifiedNameOf(classDescriptor).toUnsafe()
            val classId = JavaClassMapping.mapToJava(unsafeName)
            val internalName = if (classId != null) {
                JvmTypes.typeOf(classId).internalName
            } else {
                ReflectionHelper.computeInternalName(classDescriptor, TypeMappingConfig.DEFAULT)
            }
            return "$internalName.$memberName"
        }

        // Starts the block as a cancellable coroutine; a failure while starting is reported to the completion.
        @JvmStatic
        fun startCancellable(block: ButtonStateCallback, receiver: CoroutineHandle, completion: CoroutineHandle) {
            // The coroutine is created from the block, intercepted, and then resumed with Unit,
            // all in one step.
            try {
                CancellableResume.resumeCancellable(
                    ContinuationUtils.intercepted((block as SuspendBlock).create(receiver, completion)),
                    Unit
                )
            } catch (e: Throwable) {
                // After the failure is passed to the completion, it is still rethrown to the
                // caller.
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        @JvmStatic
        fun withStep(range: IntRange, step: Int): IntProgression {
            val isPositive = step > 0
            // Zero and negative steps are rejected. The direction is taken from the range's own
            // step instead.
            if (!isPositive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            val first = range.first
            val last = range.last
            // Example: range 0..10 with step 3 gives 0, 3, 6, 9, because fromClosedRange trims the
            // last element down to one the step actually reaches.
            val signedStep = if (range.step <= 0) -step else step
            return IntProgression.fromClosedRange(first, last, signedStep)
        }

        @JvmStatic
        fun supportsFoldableDualDisplay(): Boolean {
            val defaultValue = false
            // Same lookup pattern as the edge-effect check, but with a different hidden method. A
            // missing method or a non-Boolean result gives false.
            val method = ReflectionHelper.findMethodByClassName(
                "com.samsung.android.rune.ViewRune",
                "hidden_supportFoldableDualDisplay"
            )
            val result = if (method != null) ReflectionHelper.invokeMethod(
                "com.samsung.android.rune.ViewRune",
                method
            ) else null
            return result as? Boolean ?: defaultValue
        }

        @JvmStatic
        fun supportsFoldableNoSubDisplay(): Boolean {
            val defaultValue = false
            // Same lookup pattern with another hidden method, again falling back to false.
            val method = ReflectionHelper.findMethodByClassName(
                "com.samsung.android.rune.ViewRune",
                "hidden_supportFoldableNoSubDisplay"
            )
            val result = if (method != null) ReflectionHelper.invokeMethod(
                "com.samsung.android.rune.ViewRune",
                method
            ) else null
            return result as? Boolean ?: defaultValue
        }

        // The mask bits select defaults: 1 clears the flag, 2 clears the second flag, 4 drops the bound.
        @JvmStatic
        fun createTypeFlags(usage: UsageKind, flag: Boolean, bound: BoundTypeParameter?, mask: Int): TypeFlags {
            // Example: mask 5 forces the first flag to false, sets the second flag to true and
            // drops the bound, so the visited set is null. Mask 0 keeps the flag and the bound.
            val first = if ((mask and 1) != 0) false else flag
            val second = (mask and 2) == 0
            var upperBound = bound
            if ((mask and 4) != 0) {
                upperBound = null
            }
            // A kept bound becomes a one-element visited set.
            val visited = if (upperBound != null) SetUtils.singletonOf(upperBound) else null
            return TypeFlags(usage, second, first, visited, 34)
        }

        @JvmStatic
        fun getInlineJavaClass(declaration: Declaration?): Class<*>? {
            // Non-class declarations and non-inline classes yield null. An inline class without a
            // Java class object throws ReflectionError instead.
            if (declaration is ClassDescriptor && InlineTypes.isInlineClass(declaration)) {
                val inlineClass = ReflectionUtils.toJavaClass(declaration)
                if (inlineClass == null) {
                    throw ReflectionError(
                        "Class object for the class " + declaration.name + " cannot be found (classId="
                                + ClassIdUtils.classIdOf(declaration) + ")"
                    )
                }
                return inlineClass
            }
            return null
        }

        // Nullable inline types only count when their underlying type is neither nullable nor primitive.
        @JvmStatic
        fun getJavaClassForType(type: TypeReference): Class<*>? {
            // Example: a nullable type over an inline class whose underlying type is a non-null,
            // non-primitive class still maps to the inline Java class. If the underlying type is
            // missing, nullable or primitive, the result is null.
            val inlineClass = getInlineJavaClass(type.typeConstructor.classifier)
            if (inlineClass != null) {
                if (TypeChecks.isNullable(type)) {
                    val underlying = InlineTypes.underlyingType(type)
                    if (underlying == null || TypeChecks.isNullable(underlying) || BuiltinTypes.isPrimitiveType(underlying)) {
                        return null
                    }
                }
                return inlineClass
            }
            return null
        }

        @JvmStatic
        fun rangeUntil(start: Int, end: Int): IntRange {
            // An end at Int.MIN_VALUE returns an empty range, because end - 1 would overflow to
            // Int.MAX_VALUE.
            if (end <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            // Example: rangeUntil(2, 5) is 2..4, and rangeUntil(5, 5) is 5..4, which is empty.
            return IntRange(start, end - 1)
        }
    }
}
