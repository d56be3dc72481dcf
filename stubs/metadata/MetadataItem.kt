// Stands for androidx.emoji2.text.flatbuffer.MetadataItem with the Table members it inherits
// (bb, bb_pos, __offset are protected in emoji2): a flatbuffer table in a ByteBuffer.
package metadata

import java.nio.ByteBuffer

class MetadataItem(@JvmField val buffer: ByteBuffer, @JvmField val position: Int) {
    // Table.__offset: the field's offset inside the table, 0 when the vtable lacks the field.
    fun fieldOffset(vtableOffset: Int): Int {
        val vtable = position - buffer.getInt(position)
        return if (vtableOffset < buffer.getShort(vtable)) buffer.getShort(vtable + vtableOffset).toInt() else 0
    }
}
