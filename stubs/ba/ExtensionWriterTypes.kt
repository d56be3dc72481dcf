// Stand for the protobuf-lite runtime that kotlin-reflect shades (package ba of the obfuscated build), as
// the extension-writer role of app.work.ConfigHelper uses it: ExtendableMessage (n_2, its extension
// FieldSet d), FieldSet (k_2: field map a, DEFAULT_INSTANCE c, writeElementNoTag k), SmallSortedMap and
// its entry set (j0_2), ExtensionDescriptor (o_2: number d, type e, repeated f), WireFormat.FieldType
// (s0_2, wire type e), CodedOutputStream (h_2: writeTag x) and MessageLite (b_2: writeTo f).
package ba

import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.TreeMap

enum class s0_2(@JvmField val e: Int) {
    DOUBLE(1), FLOAT(5), INT64(0), UINT64(0), INT32(0), FIXED64(1), FIXED32(5), BOOL(0), STRING(2),
    GROUP(3), MESSAGE(2), BYTES(2), UINT32(0), ENUM(0), SFIXED32(5), SFIXED64(1), SINT32(0), SINT64(0)
}

abstract class b_2 {
    abstract fun f(output: h_2)
}

/**
 * Each write reaches the stream at once here, while protobuf's CodedOutputStream buffers its
 * output until flush() is called.
 */
class h_2(private val out: OutputStream) {
    fun x(number: Int, wireType: Int) = varint(((number shl 3) or wireType).toLong() and 0xffffffffL)

    fun varint(value: Long) {
        var v = value
        while (v and 0x7fL.inv() != 0L) {
            out.write(((v and 0x7f) or 0x80).toInt())
            v = v ushr 7
        }
        out.write(v.toInt())
    }

    fun fixed(value: Long, bytes: Int) {
        for (i in 0 until bytes) out.write((value ushr (8 * i)).toInt() and 0xff)
    }

    fun lengthDelimited(bytes: ByteArray) {
        varint(bytes.size.toLong())
        out.write(bytes)
    }
}

class o_2(@JvmField val d: Int, @JvmField val e: s0_2, @JvmField val f: Boolean) : Comparable<o_2> {
    override fun compareTo(other: o_2) = d.compareTo(other.d)
}

class j0_2(private val map: Map<o_2, Any?>) : AbstractSet<Map.Entry<o_2, Any?>>() {
    override val size: Int get() = map.size
    override fun iterator(): Iterator<Map.Entry<o_2, Any?>> = map.entries.iterator()
}

/** The fields sorted by number, as SmallSortedMap keeps them. */
class SmallSortedMap {
    private val map = TreeMap<o_2, Any?>()
    fun entrySet(): j0_2 = j0_2(map)
}

class k_2 {
    @JvmField val a = SmallSortedMap()

    companion object {
        @JvmField val c = k_2()

        @JvmStatic
        fun k(output: h_2, type: s0_2, value: Any?) {
            when (type) {
                s0_2.DOUBLE -> output.fixed(java.lang.Double.doubleToRawLongBits(value as Double), 8)
                s0_2.FLOAT -> output.fixed(java.lang.Float.floatToRawIntBits(value as Float).toLong(), 4)
                s0_2.FIXED64, s0_2.SFIXED64 -> output.fixed(value as Long, 8)
                s0_2.FIXED32, s0_2.SFIXED32 -> output.fixed((value as Int).toLong(), 4)
                s0_2.INT64, s0_2.UINT64 -> output.varint(value as Long)
                // An ENUM value must be a Number here; protobuf's FieldSet also takes an
                // Internal.EnumLite and writes its number.
                s0_2.INT32, s0_2.ENUM -> output.varint((value as Number).toLong())
                s0_2.UINT32 -> output.varint((value as Int).toLong() and 0xffffffffL)
                s0_2.SINT32 -> output.varint((((value as Int) shl 1) xor (value shr 31)).toLong() and 0xffffffffL)
                s0_2.SINT64 -> output.varint(((value as Long) shl 1) xor (value shr 63))
                s0_2.BOOL -> output.varint(if (value as Boolean) 1 else 0)
                // STRING takes only a String and BYTES only a ByteArray here; protobuf's FieldSet
                // also writes a ByteString for either.
                s0_2.STRING -> output.lengthDelimited((value as String).toByteArray(Charsets.UTF_8))
                s0_2.BYTES -> output.lengthDelimited(value as ByteArray)
                s0_2.MESSAGE -> {
                    val buffer = ByteArrayOutputStream()
                    (value as b_2).f(h_2(buffer))
                    output.lengthDelimited(buffer.toByteArray())
                }
                s0_2.GROUP -> (value as b_2).f(output)
            }
        }
    }
}

open class n_2 {
    @JvmField val d = k_2()
}
