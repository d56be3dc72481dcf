/*
 * Robolectric tests of the app category chain: AppDataManager lists apps through
 * PackageCategoryInfoManager and PackageCategoryInfoGetter, and the manager applies rules that
 * depend on the feature version. setUp resets SemGameManager and installs
 * CategoryInfoPackageManager before each test. install registers a package with the shadow package
 * manager, plus a MAIN/LAUNCHER resolve entry when the package is launchable. manager builds the
 * chain afresh, so it reads the current feature version.
 */
package app.category

import android.app.CategoryInfoPackageManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.category.model.CategoryHintRecord
import app.category.model.InstalledApp
import app.category2.AppCategoryReader
import app.category2.SemGameRequester
import app.profile2.ProfileHolder
import com.samsung.android.game.SemGameManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryChainTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SemGameManager.reset()
        CategoryInfoPackageManager.install(app)
    }

    /**
     * The default category of -1 is ApplicationInfo.CATEGORY_UNDEFINED, and 0 is CATEGORY_GAME.
     */
    private fun install(pkg: String, label: String, flags: Int = 0, launchable: Boolean = true, category: Int = -1) {
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().also {
                it.packageName = pkg; it.name = label; it.nonLocalizedLabel = label; it.flags = flags; it.category = category
            }
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(info)
        if (launchable) {
            // The launcher entry is registered only when launchable is true, so a non-launchable
            // package stays out of launcher queries.
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg)
            pm.addResolveInfoForIntent(launch, android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().also { it.packageName = pkg; it.name = "$pkg.Main"; it.applicationInfo = info.applicationInfo }
            })
        }
    }

    private fun manager(): AppDataManager {
        val getter = PackageCategoryInfoGetter(app, AppCategoryReader(app))
        val rules = PackageCategoryInfoManager(app, ProfileHolder(app, SemGameRequester()), getter)
        return AppDataManager(app, rules, getter)
    }

    @Test
    fun listsLaunchableUserAppsWithTheirCategory() {
        install("org.example.zgame", "Zed", category = 0)
        install("org.example.notes", "Notes")
        install("org.example.system", "Sys", flags = ApplicationInfo.FLAG_SYSTEM)
        install("org.example.service", "Svc", launchable = false)
        install("com.samsung.thing", "Vendor")
        // Of the five packages, only notes and zgame are expected. The system-flagged package, the
        // one without a launcher entry and the com.samsung one drop out, and notes comes first
        // although zgame was installed first.
        val apps = manager().getChangeableApps().map { it as InstalledApp }
        assertEquals(listOf("org.example.notes" to -1, "org.example.zgame" to 0), apps.map { it.packageName to it.category })
    }

    @Test
    fun userHintWinsFromVersionTwoAndAStoreCategoryLocksBelowIt() {
        // The user hint is set before the package is installed with category 7, and it wins: the
        // app reads as category 0, marked as set by the user.
        SemGameRequester().sendRequest("set_app_category_hint_user", """{"package_name":"org.example.notes","category":0}""")
        install("org.example.notes", "Notes", category = 7)
        val v2 = manager().getChangeableApps().single() as InstalledApp
        assertEquals(0 to true, v2.category to v2.categorySetByUser)
        // At feature version 1 the same app is no longer changeable and drops out of the list.
        SemGameManager.reset(1)
        assertEquals(emptyList<Any>(), manager().getChangeableApps())
    }

    @Test
    fun changeableRulesByFeatureVersion() {
        val getter = PackageCategoryInfoGetter(app, AppCategoryReader(app))
        val v2 = PackageCategoryInfoManager(app, ProfileHolder(app, SemGameRequester()), getter)
        SemGameManager.reset(1)
        val v1 = PackageCategoryInfoManager(app, ProfileHolder(app, SemGameRequester()), getter)
        // Only the third value is set, and a record like this is changeable at version 2 but not
        // at version 1.
        val storeSet = CategoryHintRecord(-1, -1, 5, -1)
        assertEquals(true to false, v2.isCategoryChangeable(storeSet) to v1.isCategoryChangeable(storeSet))
        // With only the second and fourth values set, the record is changeable at neither version,
        // and v2 takes its category from the fourth value, giving 3.
        val defaultSet = CategoryHintRecord(-1, 0, -1, 3)
        assertEquals(false to false, v2.isCategoryChangeable(defaultSet) to v1.isCategoryChangeable(defaultSet))
        assertEquals(3, v2.getCategory(defaultSet))
        // With both the second and third values set, v2 returns the second (0) and v1 returns the
        // third (5).
        val userAndStore = CategoryHintRecord(-1, 0, 5, -1)
        assertEquals(0 to 5, v2.getCategory(userAndStore) to v1.getCategory(userAndStore))
    }
}
