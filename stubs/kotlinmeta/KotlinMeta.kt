// Stand for kotlin-reflect's ReadKotlinClassHeaderAnnotationVisitor state (HeaderReader),
// KotlinClassHeader.Kind (KotlinClassKind) and its d1/d2 string-array visitors (MetadataSourceFactory),
// as the fused app.delegate.KindDispatcher's header-reader role fills them.
package kotlinmeta

import metadata.KotlinMetadataVisitor
import metadata.MetadataFinder

class HeaderReader {
    @JvmField var kind: KotlinClassKind? = null
    @JvmField var metadataVersion: IntArray? = null
    @JvmField var extraString: String? = null
    @JvmField var extraInt: Int? = null
    @JvmField var data: Array<String>? = null
    @JvmField var strings: Array<String>? = null
}

enum class KotlinClassKind(val id: Int) {
    UNKNOWN(0), CLASS(1), FILE_FACADE(2), SYNTHETIC_CLASS(3), MULTIFILE_CLASS(4), MULTIFILE_CLASS_PART(5);

    companion object {
        @JvmField val BY_ID: Map<Int, KotlinClassKind> = values().associateBy { it.id }
    }
}

/** Collects the strings of the d1 (source 0) or d2 (source 1) array of the visitor's header. */
class MetadataSourceFactory(@JvmField val owner: KotlinMetadataVisitor, @JvmField val source: Int) : MetadataFinder {
    @JvmField val values = ArrayList<String>()

    override fun visitString(value: String?) {
        if (value != null) values.add(value)
    }

    /**
     * Empty here, so the collected strings never reach the header's data or strings, which
     * kotlin-reflect's visitor stores at the end.
     */
    override fun visitEnd() {}
}
