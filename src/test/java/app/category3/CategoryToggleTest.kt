/*
 * Robolectric tests that drive CategoryViewModel through its intents and check the app list it
 * publishes on uiEvents, along with the user category hints that SemGameManager records. Before
 * each test, SemGameManager is reset, CategoryInfoPackageManager is installed and two launchable
 * apps are added: one declared CATEGORY_GAME and one CATEGORY_UNDEFINED. viewModel wires a fresh
 * rule and repository chain over that data, and rowsAfter sends one intent and waits for the next
 * published state.
 */
package app.category3

import android.app.CategoryInfoPackageManager
import android.content.pm.ApplicationInfo
import android.os.Looper
import app.category.AppDataManager
import app.category.AppListLoader
import app.category.PackageCategoryInfoGetter
import app.category.PackageCategoryInfoManager
import app.category2.AppCategoryReader
import app.category2.SemGameRequester
import app.category3.model.AppInfo
import app.profile.ServiceProvider
import app.profile2.ProfileHolder
import app.remote.GosBindingManager
import app.remote.GosSettings
import app.remote.RemoteRepository
import com.samsung.android.game.SemGameManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.installLaunchableApp

@RunWith(RobolectricTestRunner::class)
class CategoryToggleTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun install(pkg: String, label: String, category: Int) = installLaunchableApp(app, pkg, label, category)

    /** The view model as the app's providers build it, over the device's category data. */
    private fun viewModel(): CategoryViewModel {
        val holder = ProfileHolder(app, SemGameRequester())
        val getter = PackageCategoryInfoGetter(app, AppCategoryReader(app))
        // The one getter is shared by the rules, the list loader and the data manager, so all of
        // them read categories through the same AppCategoryReader.
        val rules = PackageCategoryInfoManager(app, holder, getter)
        val repository = RemoteRepository(app, AppListLoader(app, rules, getter), GosSettings(app), ServiceProvider(app, null),
            AppDataManager(app, rules, getter), GosBindingManager(app))
        return CategoryViewModel(repository, holder, rules)
    }

    @Suppress("UNCHECKED_CAST")
    private fun CategoryViewModel.rowsAfter(intent: CategoryIntent): List<Pair<String, Boolean>> {
        // The wait below compares by reference, so any newly posted state ends it, even one equal
        // in content to the old.
        val before = uiEvents.value
        handleIntent(intent)
        val end = System.currentTimeMillis() + 5000
        // Polls for at most 5 s, idling the main looper on each pass so that posted LiveData
        // values are delivered; on timeout the next line reads whatever state is current.
        while (uiEvents.value === before && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        // Expects an UpdateAppListIntent whose list is cast unchecked to AppInfo and reduced to
        // label and game-flag pairs, which the tests expect sorted by label.
        return ((uiEvents.value as UpdateAppListIntent).list as List<AppInfo>).map { it.label to it.isGameCategory }
    }

    /** A fresh device with a game and an app that is not one. */
    @Before
    fun twoApps() {
        SemGameManager.reset()
        CategoryInfoPackageManager.install(app)
        install("org.example.zgame", "Zed Game", ApplicationInfo.CATEGORY_GAME)
        install("org.example.notes", "Notes", ApplicationInfo.CATEGORY_UNDEFINED)
    }

    @Test
    fun togglingAnAppsCategorySetsTheUserHintAndRelistsIt() {
        val vm = viewModel()
        // Marking Notes as a game flags both rows and stores hint 0 for it, while turning Zed Game
        // off stores hint 1.
        assertEquals(listOf("Notes" to true, "Zed Game" to true), vm.rowsAfter(ChangeCategoryIntent("org.example.notes", true)))
        assertEquals(0, SemGameManager.userCategoryHint("org.example.notes"))
        assertEquals(listOf("Notes" to true, "Zed Game" to false), vm.rowsAfter(ChangeCategoryIntent("org.example.zgame", false)))
        assertEquals(1, SemGameManager.userCategoryHint("org.example.zgame"))
    }

    @Test
    fun aSearchTypedWhileTheResetClearsHintsIsTheListShownLast() {
        // Many hints make the reset slow to clear them one by one.
        repeat(1500) { SemGameRequester().sendRequest("set_app_category_hint_user", "{\"package_name\":\"org.example.p$it\",\"category\":0}") }
        val vm = viewModel()
        val shown = mutableListOf<CategoryState>()
        // Every posted state is recorded, so the loop waits for two of them, and the last must be
        // the search's one-row list rather than the reset's full list.
        vm.uiEvents.observeForever { shown.add(it) }
        vm.handleIntent(ResetAllCategoriesIntent.INSTANCE)
        vm.handleIntent(SearchAppListIntent("Zed"))
        val end = System.currentTimeMillis() + 10000
        while (shown.size < 2 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertEquals(listOf("Zed Game"), ((shown.last() as UpdateAppListIntent).list as List<AppInfo>).map { it.label })
        assertEquals("Zed", vm.searchQuery)
    }
}
