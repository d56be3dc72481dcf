package app.overlay

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import app.category.AppDataManager
import app.reflection.Logger
import com.samsung.android.game.honeyplayplus.data.gameevent.GameEventReceiver
import app.category.AppListLoader
import app.category.PackageCategoryInfoGetter
import app.category.PackageCategoryInfoManager
import app.category2.AppCategoryReader
import app.category2.SemGameRequester
import app.profile.ServiceProvider
import app.profile2.ProfileHolder
import app.remote.BluetoothRemoteRepository
import app.remote.GosBindingManager
import app.remote.GosSettings
import app.ui.overlay.ControlType
import app.remote.RemoteRepository
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase
import coroutine.support.GameEventManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import overlay.OverlayDraftManager
import overlay.OverlayMappingRepository
import overlay.OverlayProfileRepository
import overlay2.OverlayButton
import overlay2.OverlayMenuView
import standins.InputManagerStandIn
import java.time.Duration

/** The RemoteRepository as the graph (provider 21) builds it. */
internal fun remoteRepository(ctx: android.app.Application, events: GameEventManager): RemoteRepository {
    val getter = PackageCategoryInfoGetter(ctx, AppCategoryReader(ctx))
    val rules = PackageCategoryInfoManager(ctx, ProfileHolder(ctx, SemGameRequester()), getter)
    return RemoteRepository(ctx, AppListLoader(ctx, rules, getter), GosSettings(ctx),
        ServiceProvider(ctx, BluetoothRemoteRepository(ctx, events)), AppDataManager(ctx, rules, getter), GosBindingManager(ctx))
}

@RunWith(RobolectricTestRunner::class)
class OverlayManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val game = "com.example.game"
    private val pad = "AA:BB:CC:DD:EE:FF"
    private lateinit var input: InputManagerStandIn
    private lateinit var events: GameEventManager
    private lateinit var om: OverlayManager
    private lateinit var db: ControllerMappingDatabase

    @Before
    fun setUp() {
        input = InputManagerStandIn.install(app)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = game
            applicationInfo = ApplicationInfo().apply { packageName = game; name = "Game" }
        })
        db = ControllerMappingDatabase.getInstance(app)
        val mappings = OverlayMappingRepository(app, db.stickDao())
        val profiles = OverlayProfileRepository(app, db.triggerDao(), db.stickDao())
        events = GameEventManager(app, GosBindingManager(app))
        om = OverlayManager(app, mappings, profiles, remoteRepository(app, events), events,
            OverlayDraftManager(db.deviceDao(), mappings, profiles))
    }

    private fun setToggle(on: Boolean) = db.openHelper.writableDatabase.execSQL(
        "INSERT OR REPLACE INTO GameUsage(packageName, appName, isUsed, createdAt, updatedAt) VALUES (?, 'Game', ?, 0, 0)",
        arrayOf<Any>(game, if (on) 1 else 0))

    /** Runs the main looper (and the animations on it) until [done] holds or 5 s pass. */
    private fun settle(done: () -> Boolean = { false }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun menu() = om.overlays.values.filterIsInstance<OverlayMenuView>().firstOrNull()

    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    @Test
    fun focusInShowsTheMenuAndClosingSavesAndPushesTheLayout() {
        setToggle(true)
        om.setGameSession(1, game, pad, "Pad")
        events.notifyGameFocusedIn(game)
        settle { menu() != null }
        val menu = menu()!!
        assertEquals(View.VISIBLE, menu.visibility)

        tap(menu, menu.mainCircle.x, menu.mainCircle.y)       // open
        assertTrue(om.menuOpen)
        tap(menu, menu.rightCircle.x, menu.rightCircle.y)     // add a button at the centre
        val button = om.overlays.values.filterIsInstance<OverlayButton>().single()
        button.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A))
        tap(menu, menu.mainCircle.x, menu.mainCircle.y)       // close: save and push
        settle { input.profiles[1]!!.touch.containsKey(KeyEvent.KEYCODE_BUTTON_A) }

        db.openHelper.readableDatabase.query("SELECT mappedButton, percentX FROM OverlayMapping WHERE profileId = 1").use {
            assertTrue(it.moveToFirst())
            assertEquals("A", it.getString(0))
            assertEquals(0.5f, it.getFloat(1), 0.01f)
        }
        assertTrue(input.profiles[1]!!.touch[KeyEvent.KEYCODE_BUTTON_A]!!.contains("x=0.5"))

        events.notifyGameFocusedOut(game)
        settle { menu.visibility == View.GONE }
        assertEquals(View.GONE, button.visibility)
    }

    /** The manifest's receiver hands the game event to the graph's manager, which listens on the graph's event manager. */
    @Test
    fun theGameEventBroadcastShowsTheMenuAndPauseHidesIt() {
        setToggle(true)
        val graphOm = Logger.entryPoint(app, GameEventReceiver.ReceiverEntryPoint::class.java).controllerMappingHelper()
        graphOm.setGameSession(1, game, pad, "Pad")
        fun send(type: String) = app.sendBroadcast(android.content.Intent("com.samsung.android.game.honeyplayplus.GAME_EVENT")
            .putExtra("type", type).putExtra("pkgName", game))
        send("GAME_RESUMED")
        settle { graphOm.overlays.values.any { it is OverlayMenuView && it.visibility == View.VISIBLE } }
        val shown = graphOm.overlays.values.filterIsInstance<OverlayMenuView>().single()
        assertEquals(View.VISIBLE, shown.visibility)
        send("GAME_PAUSED")
        settle { shown.visibility == View.GONE }
        assertEquals(View.GONE, shown.visibility)
    }

    @Test
    fun toggleOffShowsNoMenuAndTheButtonCapIsTen() {
        setToggle(false)
        om.setGameSession(1, game, pad, "Pad")
        events.notifyGameFocusedIn(game)
        settle()
        assertTrue(menu() == null)

        repeat(11) { om.addOverlay(ControlType.FOCUS_BUTTON, 100f, 100f, 120,
            JoystickConfig(null, "A", true, false, null, null, null, null, null, null, null, null, null, null, null, null, null, 0), "button_$it") }
        assertEquals(10, om.overlays.values.filterIsInstance<OverlayButton>().size)
        assertFalse(om.counterTracker.canAddButton(game))
    }
}

@RunWith(RobolectricTestRunner::class)
class OverlayDraftTest {
    private val app = RuntimeEnvironment.getApplication()
    private val game = "com.example.game"

    @Test
    fun screenOffKeepsTheDraftAndScreenOnOffersToSaveIt() {
        val input = InputManagerStandIn.install(app)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = game
            applicationInfo = ApplicationInfo().apply { packageName = game; name = "Game" }
        })
        val db = ControllerMappingDatabase.getInstance(app)
        val mappings = OverlayMappingRepository(app, db.stickDao())
        val profiles = OverlayProfileRepository(app, db.triggerDao(), db.stickDao())
        val events = GameEventManager(app, GosBindingManager(app))
        val om = OverlayManager(app, mappings, profiles, remoteRepository(app, events), events, OverlayDraftManager(db.deviceDao(), mappings, profiles))
        db.openHelper.writableDatabase.execSQL("INSERT OR REPLACE INTO GameUsage VALUES (?, 'Game', 1, 0, 0)", arrayOf<Any>(game))
        val settle = { done: () -> Boolean ->
            run { repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (done()) return@run; Thread.sleep(20) } }
        }
        om.setGameSession(1, game, "AA:BB:CC:DD:EE:FF", "Pad")
        events.notifyGameFocusedIn(game)
        settle { om.overlays.isNotEmpty() }
        om.menuOpen = true
        om.addOverlay(ControlType.FOCUS_BUTTON, 540f, 960f, 120, JoystickConfig(null, "B", true, false, null, null, null, null, null, null, null, null, null, null, null, null, null, 0), "button_1")

        app.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF))
        settle { db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM OverlayDraft").use { it.moveToFirst(); it.getInt(0) > 0 } }
        assertTrue(om.overlays.values.all { it.visibility == View.GONE })

        app.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_ON))
        settle { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()   // save as a new profile
        settle { input.profiles[1]!!.touch.containsKey(KeyEvent.KEYCODE_BUTTON_B) }

        db.openHelper.readableDatabase.query("SELECT mappedButton FROM OverlayMapping WHERE profileId = 1").use {
            assertTrue(it.moveToFirst())
            assertEquals("B", it.getString(0))
        }
        assertTrue(om.overlays.values.filterIsInstance<OverlayMenuView>().single().visibility == View.VISIBLE)
    }
}

@RunWith(RobolectricTestRunner::class)
class OverlayProfilePanelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val game = "com.example.game"

    private fun settle(done: () -> Boolean = { false }) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (done()) return; Thread.sleep(20) }
    }

    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    private fun rows(db: ControllerMappingDatabase, profileId: Int) =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM OverlayMapping WHERE profileId = $profileId").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun theOptionPanelSavesTheLayoutToASlotAndResetsIt() {
        InputManagerStandIn.install(app)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = game
            applicationInfo = ApplicationInfo().apply { packageName = game; name = "Game" }
        })
        val db = ControllerMappingDatabase.getInstance(app)
        val mappings = OverlayMappingRepository(app, db.stickDao())
        val profiles = OverlayProfileRepository(app, db.triggerDao(), db.stickDao())
        val events = GameEventManager(app, GosBindingManager(app))
        val om = OverlayManager(app, mappings, profiles, remoteRepository(app, events), events, OverlayDraftManager(db.deviceDao(), mappings, profiles))
        db.openHelper.writableDatabase.execSQL("INSERT OR REPLACE INTO GameUsage VALUES (?, 'Game', 1, 0, 0)", arrayOf<Any>(game))
        om.setGameSession(1, game, "AA:BB:CC:DD:EE:FF", "Pad")
        events.notifyGameFocusedIn(game)
        settle { om.overlays.values.any { it is OverlayMenuView } }
        val menu = om.overlays.values.filterIsInstance<OverlayMenuView>().single()
        tap(menu, menu.mainCircle.x, menu.mainCircle.y)
        tap(menu, menu.rightCircle.x, menu.rightCircle.y)
        om.overlays.values.filterIsInstance<OverlayButton>().single().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A))

        tap(menu, menu.optionCircle.x, menu.optionCircle.y)                 // the profile panel
        settle { om.profileSettingsViews.isNotEmpty() }
        val panel = om.profileSettingsViews.values.single()
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        panel.layout(0, 0, panel.measuredWidth, panel.measuredHeight)
        panel.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(panel.measuredWidth, panel.measuredHeight, android.graphics.Bitmap.Config.ARGB_8888)))
        val save = panel.buttonRects["save_2"]!!
        tap(panel, save.centerX(), save.centerY())
        settle { rows(db, 2) > 0 }
        assertEquals(1, rows(db, 2))

        panel.onReset.invoke(2)
        settle { rows(db, 2) == 0 }
        assertEquals(0, rows(db, 2))
    }
}
