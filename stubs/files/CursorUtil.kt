// Stands for androidx.core's TypefaceCompatUtil.mmap and emoji2's MetadataListReader.read: map a
// font file, and read its emoji metadata (here: the mapped bytes themselves).
package files

import android.content.Context
import android.net.Uri
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

object CursorUtil {
    @JvmStatic
    fun mapFile(context: Context, uri: Uri): MappedByteBuffer? = runCatching {
        context.contentResolver.openFileDescriptor(uri, "r")?.use { pfd ->
            FileInputStream(pfd.fileDescriptor).channel.use { it.map(FileChannel.MapMode.READ_ONLY, 0, it.size()) }
        }
    }.getOrNull()

    @JvmStatic
    fun readMetadata(buffer: MappedByteBuffer): ByteBuffer = buffer.duplicate()
}
