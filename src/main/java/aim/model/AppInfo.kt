package aim.model

import android.graphics.drawable.Drawable

/** One game row of the aim-assist list. */
data class AppInfo(
    @JvmField val packageName: String,
    @JvmField val label: String,
    @JvmField val icon: Drawable? = null,
    @JvmField val aimAssistEnabled: Boolean = false,
)
