// Stands for emoji2's DefaultEmojiCompatConfig.create(context): a font-request config only when an
// installed system app answers the emoji-font intent, else null. The config's loader fetches the
// font through androidx.core's FontsContractCompat and builds the metadata in CallbackTask kind 0
// (looked up by name: the fused task is still compiled in stages).
package setup

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import app.core.IntroFastForwardViewModel
import app.core.ToastDismissRunnable
import fonts.FontInfo
import shape.path.SizeConverter

object AimAssistAction {
    @JvmStatic
    fun createConfig(context: Context): IntroFastForwardViewModel? {
        val pm = context.packageManager
        val provider = pm.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
            .mapNotNull { it.providerInfo }
            .firstOrNull { (it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 } ?: return null
        // A NameNotFoundException from getPackageInfo propagates here, whereas emoji2's create
        // catches it and returns null.
        @Suppress("DEPRECATION")
        val certs = pm.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures.orEmpty().map { it.toByteArray() }
        val request = FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", listOf(certs))
        val fetch = {
            val result = FontsContractCompat.fetchFonts(context, null, request)
            val font = result.fonts.firstOrNull()
            FontInfo(font?.uri ?: android.net.Uri.EMPTY, if (result.statusCode != 0) result.statusCode else font?.resultCode ?: 1)
        }
        val task = { loader: ToastDismissRunnable ->
            Class.forName("app.core.CallbackTask").getConstructor(Int::class.javaPrimitiveType, Any::class.java).newInstance(0, loader) as Runnable
        }
        return IntroFastForwardViewModel(ToastDismissRunnable(context, SizeConverter(), fetch, task))
    }
}
