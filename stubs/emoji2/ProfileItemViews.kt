// Stands for emoji2's MetadataRepo (typeface plus metadata), under the name CallbackTask kind 0 uses.
package emoji2

import android.graphics.Typeface
import java.nio.ByteBuffer

class ProfileItemViews(@JvmField val typeface: Typeface, @JvmField val metadata: ByteBuffer)
