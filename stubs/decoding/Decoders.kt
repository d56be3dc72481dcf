// Stand for kotlinx.serialization's Decoder (ValueDecoder) and CompositeDecoder (ElementDecoder) as
// the app's AbstractDecoder copy (app.reflection.BaseDecoder) overrides them: non-generic forms of
// the real interfaces, on the real SerialDescriptor; only the members that class overrides.
package decoding

import kotlinx.serialization.descriptors.SerialDescriptor
import serialization.ValueReader

interface ValueDecoder {
    fun decodeBoolean(): Boolean
    fun hasValue(): Boolean
    fun decodeByte(): Byte
    fun decodeShort(): Short
    fun decodeChar(): Char
    fun decodeInt(): Int
    fun decodeLong(): Long
    fun decodeFloat(): Float
    fun decodeDouble(): Double
    fun decodeString(): String
    fun decodeInline(descriptor: SerialDescriptor): ValueDecoder
    fun beginStructure(descriptor: SerialDescriptor): ElementDecoder
}

interface ElementDecoder {
    fun endStructure(descriptor: SerialDescriptor)
    fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean
    fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte
    fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char
    fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short
    fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int
    fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long
    fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float
    fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double
    fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String
    fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): ValueDecoder
    /**
     * previousValue has no default here, unlike kotlinx.serialization, where it defaults to null,
     * so every call must pass it.
     */
    fun decodeSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: ValueReader, previousValue: Any?): Any?
}
