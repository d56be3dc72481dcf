/*
 * Robolectric tests of the aim-assist view model and manager, run against real repositories over
 * an in-memory database. Each test builds a fresh view model that records every uiState value in
 * states. The view model works off the main thread, so tests poll with until, which idles the main
 * looper so that posted LiveData updates land, and fails after 300 tries. startWithTwoGames seeds
 * two games, sends the start intent and waits for the first InitFragmentAction, so later intents
 * act on a loaded list.
 */
package aim.intent

import aim.model.AppInfo
import aim.model.ReticleType
import aimassist.AimAssistManager
import aimassist.ReticleSettingsRepository
import android.os.Looper
import android.view.WindowManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class AimAssistViewModelTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val settings = ReticleSettingsRepository(ctx)
    private val apps = newAimAssistAppRepository(ctx)
    /**
     * The manager and the view model each get their own GameEventManager, built the same way.
     */
    private val manager = AimAssistManager(ctx, newGameEventManager(ctx)).also { it.aimAssistAppRepository = apps }
    /**
     * A getter, so each use reads the preferences the settings repository holds at that moment.
     */
    private val prefs get() = settings.preferences.getPrefs()
    /**
     * Filled through observeForever; JUnit creates a new test instance for each test, so the list
     * starts empty every time.
     */
    private val states = mutableListOf<Any?>()

    private fun viewModel() = AimAssistViewModel(manager, apps, newGameEventManager(ctx), settings)
        .also { vm -> vm.uiState.observeForever { states.add(it) } }

    /** Runs the main looper until the condition holds (the view model works on Dispatchers.Default). */
    private fun until(cond: () -> Boolean) {
        // 300 tries with 10 ms sleeps limit the wait to about 3 s of real time plus idling.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    @Suppress("UNCHECKED_CAST")
    private fun lastList() = (states.last { it is UpdateAppListAction } as UpdateAppListAction).list as List<AppInfo>

    private fun startWithTwoGames(): AimAssistViewModel {
        // Bravo is seeded first and enabled, so an order of Alpha before Bravo can only come from
        // the view model's sorting.
        seedGame(ctx, apps, "com.game.b", "Bravo", true)
        seedGame(ctx, apps, "com.game.a", "Alpha", false)
        return viewModel().also { it.handleEvent(OnStartIntent.INSTANCE); until { states.any { s -> s is InitFragmentAction } } }
    }

    @Test
    fun start_listsGamesSortedByLabelWithTheirFlags() {
        startWithTwoGames()
        @Suppress("UNCHECKED_CAST")
        val list = (states.first { it is InitFragmentAction } as InitFragmentAction).appList as List<AppInfo>
        // Alpha sorts before Bravo, and each game carries its stored flag: false for Alpha, true
        // for Bravo.
        assertEquals(listOf("Alpha" to false, "Bravo" to true), list.map { it.label to it.aimAssistEnabled })
    }

    @Test
    fun toggle_storesTheFlag() {
        val vm = startWithTwoGames()
        vm.handleEvent(ChangeAppAimEnabledIntent("com.game.a", true))
        // Two waits: first for the stored flag, then for a list update in which Alpha, first in
        // label order, shows as enabled.
        until { runBlocking(Dispatchers.IO) { apps.isAppEnabled("com.game.a") } }
        until { lastList().first().aimAssistEnabled }
    }

    @Test
    fun search_filtersByLabel_andLeavingRestoresTheList() {
        val vm = startWithTwoGames()
        vm.handleEvent(SetSearchModeIntent(true))
        // The query BRA matching Bravo shows that the search ignores case.
        vm.handleEvent(SearchAppListIntent("BRA"))
        // Checking states.last() means the wait holds only once the filtered list is the newest
        // state.
        until { states.last() is UpdateAppListAction && lastList().map { it.label } == listOf("Bravo") }
        vm.handleEvent(SetSearchModeIntent(false))
        // Leaving search mode must emit the full list of two games.
        until { (states.last() as? SetSearchModeOffAction)?.list?.size == 2 }
    }

    @Test
    fun reset_clearsGameFlagsAndReticleLook() {
        val vm = startWithTwoGames()
        vm.handleEvent(ChangeReticleSizeIntent(100f))
        vm.handleEvent(ResetAllAimSettingsIntent.INSTANCE)
        // The reset must bring the reticle size from 100 back to 50 and clear Bravo's stored
        // enabled flag.
        until { settings.getReticleSize() == 50f && !runBlocking(Dispatchers.IO) { apps.isAppEnabled("com.game.b") } }
    }

    @Test
    fun reticleIntents_areSavedUnderTheirPrefsKeys_andShown() {
        val vm = viewModel()
        vm.handleEvent(ChangeReticleTypeIntent(ReticleType.CIRCLE))
        vm.handleEvent(ChangeReticleColorIntent(0xFF00FF00.toInt()))
        vm.handleEvent(ChangeReticleSizeIntent(75f))
        vm.handleEvent(ChangeReticleAlphaIntent(0.5f))
        vm.handleEvent(ChangeReticleStrokeWidthIntent(4f))
        vm.handleEvent(ChangeBackgroundIntent(com.samsung.android.game.honeyplayplus.R.drawable.bg_aim_city))
        // These reads run right after handleEvent with no wait, so the preference writes must
        // already have happened on the calling thread.
        assertEquals(ReticleType.CIRCLE.ordinal, prefs.getInt("reticle_type", -1))
        assertEquals(0xFF00FF00.toInt(), prefs.getInt("reticle_color", 0))
        assertEquals(75f, prefs.getFloat("reticle_size", 0f))
        assertEquals(0.5f, prefs.getFloat("reticle_alpha", 0f))
        assertEquals(4f, prefs.getFloat("reticle_stroke_width", 0f))
        assertEquals(com.samsung.android.game.honeyplayplus.R.drawable.bg_aim_city, prefs.getInt("background_res_id", 0))
        // The UI actions can arrive later, so they are polled; the check relies on the actions
        // comparing by value.
        until { states.any { it == UpdateReticleAction(ReticleType.CIRCLE, 0xFF00FF00.toInt(), 75f) } }
        until { states.any { it == UpdateBackgroundAction(com.samsung.android.game.honeyplayplus.R.drawable.bg_aim_city) } }
    }

    @Test
    fun storedTypeOutOfRange_readsAsCrossGap() {
        // 99 lies outside ReticleType's ordinals, and the test expects the getter to return
        // CROSS_GAP instead of throwing.
        settings.preferences.writeInt(99, "reticle_type")
        assertEquals(ReticleType.CROSS_GAP, settings.getReticleType())
    }

    @Test
    fun manager_showsTheSavedReticleOnFocusInOfAnAimGame_andHidesOnFocusOut() {
        settings.saveReticleType(ReticleType.CIRCLE)
        settings.saveReticleAlpha(0.4f)
        startWithTwoGames()
        // Waits until the manager has loaded the saved reticle look.
        until { manager.reticleType == ReticleType.CIRCLE && manager.reticleAlpha == 0.4f }
        val windows = Shadow.extract<ShadowWindowManagerImpl>(ctx.getSystemService(WindowManager::class.java))

        manager.showAim("com.game.a")
        shadowOf(Looper.getMainLooper()).idle()
        // com.game.a is stored as disabled, so no overlay view is created for it.
        assertNull(manager.aimView)

        manager.showAim("com.game.b")
        until { manager.aimView != null }
        val view = manager.aimView!!
        // The overlay view must go through the window manager, which Robolectric's
        // ShadowWindowManagerImpl records.
        assertTrue(windows.views.contains(view))
        assertEquals(ReticleType.CIRCLE, view.reticleType)
        assertEquals(0.4f, view.alpha)

        manager.hideAimAndClearGame()
        until { manager.aimView == null }
        // hideAimAndClearGame must also remove the view from the window manager, not only clear
        // aimView.
        assertTrue(windows.views.isEmpty())
    }
}
