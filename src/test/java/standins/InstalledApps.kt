/*
 * Installs a package in Robolectric's shadow package manager and answers the launcher query for
 * it, so code that lists launchable apps sees it with the given label and category. One
 * ApplicationInfo is shared by the package info and the resolved activity, so both report the same
 * values. The default category of -1 is ApplicationInfo.CATEGORY_UNDEFINED.
 */
package standins

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import org.robolectric.Shadows.shadowOf

/** An app installed on the test device with its label and category, started from the launcher. */
fun installLaunchableApp(ctx: Context, pkg: String, label: String, category: Int = -1): ApplicationInfo {
    val app = ApplicationInfo().also { it.packageName = pkg; it.nonLocalizedLabel = label; it.category = category }
    val pm = shadowOf(ctx.packageManager)
    pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
    pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg),
        ResolveInfo().apply { activityInfo = ActivityInfo().also { it.packageName = pkg; it.name = "$pkg.Main"; it.applicationInfo = app } })
    return app
}
