// Pending (not a test source root yet): needs MainActivity, the nav graph, HiltBaseFragment and the graph
// (start), RemoteRepository.installedAppDao/putChangedCategory/contextHolder (device), FallbackLiveData,
// FragmentMenuProvider, ClickToggleListener, gpu.ui.CheckedChangeListener. The same checks passed on the
// category branch against throwaway stand-ins of those classes, with the fragment in an AppCompatActivity.
package com.samsung.android.game.honeyplayplus.category.ui

import android.app.CategoryInfoPackageManager
import android.content.Intent
import android.content.pm.*
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.category3.ResetAllCategoriesIntent
import app.category3.SetSearchModeIntent
import com.samsung.android.game.SemGameManager
import com.samsung.android.game.honeyplayplus.R
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryAndIntroScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() { SemGameManager.reset(); CategoryInfoPackageManager.install(app) }

    private fun install(pkg: String, label: String, category: Int = -1) {
        val info = PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().also { it.packageName = pkg; it.nonLocalizedLabel = label; it.category = category } }
        val pm = shadowOf(app.packageManager); pm.installPackage(info)
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg),
            ResolveInfo().apply { activityInfo = ActivityInfo().also { it.packageName = pkg; it.name = "$pkg.Main"; it.applicationInfo = info.applicationInfo } })
    }

    private fun idle() = repeat(5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    /** Opens a destination of the main menu (replace navigate by the menu row's click once MainFragment shows it). */
    private fun open(destination: Int): Pair<MainActivity, androidx.fragment.app.Fragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(destination); idle()
        return activity to host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun rows(rv: RecyclerView): List<Pair<String, Boolean>> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); rv.layout(0, 0, 1000, 2000)
        return (0 until rv.childCount).map { rv.getChildAt(it).let { v -> v.findViewById<TextView>(R.id.tv_app_label).text.toString() to v.findViewById<CompoundButton>(R.id.sw_game_category).isChecked } }
    }

    @Test fun listToggleSearchBackAndReset() {
        install("org.example.zgame", "Zed Game", 0); install("org.example.notes", "Notes")
        val (activity, f) = open(R.id.category_change)
        f as CategoryChangeFragment
        val rv = f.requireView().findViewById<RecyclerView>(R.id.rv_package_list)
        assertEquals(listOf("Notes" to false, "Zed Game" to true), rows(rv))
        rv.getChildAt(0).findViewById<View>(R.id.sw_game_category).performClick(); idle()
        assertEquals(listOf("Notes" to true, "Zed Game" to true), rows(rv))
        assertEquals(0, SemGameManager.userCategoryHint("org.example.notes"))
        f.getViewModel().handleIntent(SetSearchModeIntent(true)); idle()
        f.binding.searchView.setQuery("zed", false); idle()
        assertEquals(listOf("Zed Game" to true), rows(rv))
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(false to 2, f.searchActive to rows(rv).size)
        f.getViewModel().handleIntent(ResetAllCategoriesIntent.INSTANCE); idle()
        assertEquals(-1, SemGameManager.userCategoryHint("org.example.notes"))
        assertEquals(listOf("Notes" to false, "Zed Game" to true), rows(rv))
    }

    @Test fun emptyViewWhenNoAppCanChange() {
        val f = open(R.id.category_change).second as CategoryChangeFragment
        assertEquals(View.VISIBLE, f.binding.clNoAppsUnclassified.visibility)
    }

    @Test fun introFastForwardLoadsTogglesAndKeepsTheValue() {
        app.category2.SemGameRequester().sendRequest("enable_game_video_speedy", """{"value_bool_1":true}""")
        val first = open(R.id.introfastforwardFragment).second.requireView().findViewById<SwitchCompat>(R.id.sw_giff)
        assertEquals(true, first.isChecked)
        first.performClick(); idle()
        assertEquals("""{"value_bool_1":false}""", app.category2.SemGameRequester().sendRequest("get_game_video_speedy", null))
        val again = open(R.id.introfastforwardFragment).second.requireView().findViewById<SwitchCompat>(R.id.sw_giff)
        assertEquals(false, again.isChecked)
    }
}
