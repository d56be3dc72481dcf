// Stands for androidx.core's FontsContractCompat.FontInfo (uri and result code of a fetched font).
package fonts

import android.net.Uri

class FontInfo(@JvmField val uri: Uri, @JvmField val resultCode: Int)
