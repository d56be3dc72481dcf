/*
 * Robolectric tests for OverlayManager's on-screen controls. They cover the menu shown when a game
 * takes focus, adding buttons, joysticks and swipes, saving layouts into
 * ControllerMappingDatabase, and pushing per-slot touch maps into InputManagerStandIn, plus draft
 * recovery across screen off and on and the profile option panel. Each test class builds an
 * OverlayManager from mapping and profile repositories over the shared database, a
 * GameEventManager and remoteRepository. It drives the manager with focus notifications,
 * broadcasts and synthetic touches, then waits with settle, which advances the main looper in 50
 * ms steps. Assertions read the tables directly, plus deviceTouchProfiles (the slot a pad address
 * is bound to) and touchProfiles (key code to touch description, per slot).
 */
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
import app.ui.overlay.OverlayConfig
import app.overlay2.OverlayRepository
import app.util.device.FeatureFlags
import app.remote.RemoteRepository
import com.samsung.android.game.honeyplayplus.R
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
import overlay2.JoystickView
import overlay2.OverlayButton
import overlay2.SwipeButtonView
import overlay2.OverlayMenuView
import overlay2.OverlayProfileSettingsView
import standins.InputManagerStandIn
import java.time.Duration

/** The RemoteRepository as the graph (provider 21) builds it. */
internal fun remoteRepository(ctx: android.app.Application, events: GameEventManager): RemoteRepository {
    val getter = PackageCategoryInfoGetter(ctx, AppCategoryReader(ctx))
    val rules = PackageCategoryInfoManager(ctx, ProfileHolder(ctx, SemGameRequester()), getter)
    // ServiceProvider gets a BluetoothRemoteRepository over the caller's GameEventManager, so the
    // repository and the overlay manager built beside it share one event source.
    return RemoteRepository(ctx, AppListLoader(ctx, rules, getter), GosSettings(ctx),
        ServiceProvider(ctx, BluetoothRemoteRepository(ctx, events)), AppDataManager(ctx, rules, getter), GosBindingManager(ctx))
}

@RunWith(RobolectricTestRunner::class)
class OverlayManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val game = "com.example.game"
    /**
     * The pad's address is the key the tests look up in deviceTouchProfiles to see which slot the
     * pad is bound to.
     */
    private val pad = "AA:BB:CC:DD:EE:FF"
    private lateinit var input: InputManagerStandIn
    private lateinit var events: GameEventManager
    private lateinit var om: OverlayManager
    private lateinit var db: ControllerMappingDatabase

    @Before
    fun setUp() {
        // Installed before the manager is built; the returned object keeps the touch profiles and
        // pad bindings the manager pushes, which the assertions read.
        input = InputManagerStandIn.install(app)
        // Registers the game with the shadow package manager so that lookups of its package name
        // find an ApplicationInfo.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = game
            applicationInfo = ApplicationInfo().apply { packageName = game; name = "Game" }
        })
        db = ControllerMappingDatabase.getInstance(app)
        for (t in listOf("OverlayMapping", "OverlayProfile", "OverlayDraft")) db.openHelper.writableDatabase.execSQL("DELETE FROM $t")  // the database outlives a test
        val mappings = OverlayMappingRepository(app, db.stickDao())
        val profiles = OverlayProfileRepository(app, db.triggerDao(), db.stickDao())
        events = GameEventManager(app, GosBindingManager(app))
        // The draft manager gets the same mapping and profile repositories as the overlay manager,
        // so drafts and saved layouts go through one pair of repositories.
        om = OverlayManager(app, mappings, profiles, remoteRepository(app, events), events,
            OverlayDraftManager(db.deviceDao(), mappings, profiles))
    }

    /**
     * Writes the game's GameUsage row with isUsed 1 or 0; the tests expect a focus-in to show the
     * menu only when it is 1.
     */
    private fun setToggle(on: Boolean) = db.openHelper.writableDatabase.execSQL(
        "INSERT OR REPLACE INTO GameUsage(packageName, appName, isUsed, createdAt, updatedAt) VALUES (?, 'Game', ?, 0, 0)",
        arrayOf<Any>(game, if (on) 1 else 0))

    /** Runs the main looper (and the animations on it) until [done] holds or 5 s pass. */
    private fun settle(done: () -> Boolean = { false }) {
        // At most 100 rounds of 50 ms looper time plus 20 ms real sleep, checking done after each
        // idle; if done never holds it returns silently, and the caller's assertions then fail.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Null when no menu overlay exists, as in the toggle-off test.
     */
    private fun menu() = om.overlays.values.filterIsInstance<OverlayMenuView>().firstOrNull()

    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down and up at the same view-relative point, with the up 50 ms later in event time, so
        // the view sees a short tap; settle then lets menu animations and posted work finish.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** The game (toggle on) takes focus with the pad's profile 1: its menu. */
    private fun focusedGameMenu(): OverlayMenuView {
        setToggle(true)
        // Slot 1 for the pad; this call comes after setToggle and before the focus-in, because the
        // focus-in is what shows the menu.
        om.setGameSession(1, game, pad, "Pad")
        events.notifyGameFocusedIn(game)
        settle { menu() != null }
        return menu()!!
    }

    @Test
    fun focusInShowsTheMenuAndClosingSavesAndPushesTheLayout() {
        val menu = focusedGameMenu()
        assertEquals(View.VISIBLE, menu.visibility)

        tap(menu, menu.mainCircle.x, menu.mainCircle.y)       // open
        assertTrue(om.menuOpen)
        tap(menu, menu.rightCircle.x, menu.rightCircle.y)     // add a button at the centre
        val button = om.overlays.values.filterIsInstance<OverlayButton>().single()
        // A key-up on the new button maps it; the saved row later reads A.
        button.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A))
        assertEquals(0, input.deviceTouchProfiles[pad])        // an open menu releases the pad
        tap(menu, menu.mainCircle.x, menu.mainCircle.y)       // close: save and push, then bind the pad to the slot
        // The save, the push and the rebinding finish asynchronously, so the test waits for the
        // pad to show slot 1 again.
        settle { input.deviceTouchProfiles[pad] == 1 }
        assertEquals(1, input.deviceTouchProfiles[pad])

        db.openHelper.readableDatabase.query("SELECT mappedButton, percentX FROM OverlayMapping WHERE profileId = 1").use {
            assertTrue(it.moveToFirst())
            assertEquals("A", it.getString(0))
            // percentX 0.5 because the button was added at the screen centre.
            assertEquals(0.5f, it.getFloat(1), 0.01f)
        }
        // Each pushed touch entry is a text description; the A entry carries the same 0.5 x
        // position.
        assertTrue(input.touchProfiles[1]!!.touch[KeyEvent.KEYCODE_BUTTON_A]!!.contains("x=0.5"))

        events.notifyGameFocusedOut(game)
        // A focus-out hides the overlays and unbinds the pad (0), and the test waits for both.
        settle { menu.visibility == View.GONE && input.deviceTouchProfiles[pad] == 0 }
        assertEquals(View.GONE, button.visibility)
        assertEquals(0, input.deviceTouchProfiles[pad])

        events.notifyGameFocusedIn(game)                        // the saved layout, no draft to recover, the pad bound again
        settle { button.visibility == View.VISIBLE && input.deviceTouchProfiles[pad] == 1 }
        assertEquals(1, input.deviceTouchProfiles[pad])
        // No draft row after a normal save and close, and the following check expects no recovery
        // dialog.
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM OverlayDraft").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        settle()
        assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() == null)
        val other = "com.example.other"                       // another game takes focus, then this one comes back
        events.notifyGameFocusedIn(other)
        // Focus on another game removes the button overlays outright instead of only hiding them.
        settle { om.overlays.values.none { it is OverlayButton } }
        events.notifyGameFocusedOut(other)
        events.notifyGameFocusedIn(game)
        settle { om.overlays.values.any { it is OverlayButton && it.visibility == View.VISIBLE } }
        // After returning, exactly one visible button is rebuilt from the database, still mapped
        // to A.
        assertEquals(listOf("A"), om.overlays.values.filterIsInstance<OverlayButton>().filter { it.visibility == View.VISIBLE }.map { it.buttonType?.name })

        tap(menu, menu.mainCircle.x, menu.mainCircle.y)       // the restored button takes a new key, saved and pushed at the close
        om.overlays.values.filterIsInstance<OverlayButton>().single().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_B))
        tap(menu, menu.mainCircle.x, menu.mainCircle.y)
        settle { input.touchProfiles[1]!!.touch.containsKey(KeyEvent.KEYCODE_BUTTON_B) && input.deviceTouchProfiles[pad] == 1 }
        assertEquals(setOf(KeyEvent.KEYCODE_BUTTON_B), input.touchProfiles[1]!!.touch.keys)   // the old key A is gone from the slot
        assertEquals(1, input.deviceTouchProfiles[pad])

        events.notifyGameFocusedOut(game)                     // the other game launched from the app's list: this game's controls go
        om.setGameSession(1, other, pad, "Pad")
        events.notifyGameFocusedIn(other)
        settle { om.overlays.values.none { it is OverlayButton } }
        assertTrue(om.overlays.values.none { it is OverlayButton })
    }

    /** The manifest's receiver hands the game event to the graph's manager, which listens on the graph's event manager. */
    @Test
    fun theGameEventBroadcastShowsTheMenuAndPauseHidesIt() {
        setToggle(true)
        // Takes the manager that the dependency graph hands to GameEventReceiver, not the one
        // built in setUp, so the broadcast reaches the instance under test.
        val graphOm = Logger.entryPoint(app, GameEventReceiver.ReceiverEntryPoint::class.java).controllerMappingHelper()
        graphOm.setGameSession(1, game, pad, "Pad")
        // Sends the receiver's game event action with a type extra and the game's package name in
        // pkgName.
        fun send(type: String) = app.sendBroadcast(android.content.Intent("com.samsung.android.game.honeyplayplus.GAME_EVENT")
            .putExtra("type", type).putExtra("pkgName", game))
        send("GAME_RESUMED")
        // Robolectric delivers the broadcast on the main looper, so settle both delivers it and
        // runs the menu's display.
        settle { graphOm.overlays.values.any { it is OverlayMenuView && it.visibility == View.VISIBLE } }
        val shown = graphOm.overlays.values.filterIsInstance<OverlayMenuView>().single()
        assertEquals(View.VISIBLE, shown.visibility)
        send("GAME_PAUSED")
        settle { shown.visibility == View.GONE }
        assertEquals(View.GONE, shown.visibility)
    }

    @Test
    fun theMenuAddsAJoystickAndASwipeAndClosingSavesADraggedControlWhereItWasDropped() {
        val menu = focusedGameMenu()
        tap(menu, menu.mainCircle.x, menu.mainCircle.y)                 // open
        tap(menu, menu.leftCircle.x, menu.leftCircle.y)                 // JOYSTICK
        tap(menu, menu.rightToggleCircle.x, menu.rightToggleCircle.y)   // the button list
        tap(menu, menu.rightSubCircles[1].x, menu.rightSubCircles[1].y) // pick SWIPE
        tap(menu, menu.rightCircle.x, menu.rightCircle.y)               // add it
        val stick = om.overlays.values.filterIsInstance<JoystickView>().single()
        stick.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_THUMBL))   // left stick
        om.overlays.values.filterIsInstance<SwipeButtonView>().single().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_X))
        val t = SystemClock.uptimeMillis()
        // Three events share t as both down time and event time; the stick goes down at x 120 and
        // moves and lifts at 220, a 100 px drag to the right.
        for ((a, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f))
            stick.dispatchTouchEvent(MotionEvent.obtain(t, t, a, 120f + dx, 120f, 0))   // drag 100 px right
        tap(menu, menu.mainCircle.x, menu.mainCircle.y)                 // close: save
        // Re-queries on every call; ordering by overlayType puts JOYSTICK before SWIPE, which the
        // index-based checks below rely on.
        val rows = { db.openHelper.readableDatabase.query("SELECT overlayType, percentX, mappedButton FROM OverlayMapping WHERE profileId = 1 ORDER BY overlayType")
            .use { c -> generateSequence { if (c.moveToNext()) Triple(c.getString(0), c.getFloat(1), c.getString(2)) else null }.toList() } }
        settle { rows().size == 2 && input.touchProfiles[1]!!.touch.containsKey(KeyEvent.KEYCODE_BUTTON_X) }
        assertEquals(listOf("JOYSTICK", "SWIPE"), rows().map { it.first })
        // Added at the centre and dragged 100 px, the stick's percentX should be 0.5 plus 100 over
        // the real width; on a 1080 px width that is about 0.593.
        assertEquals(0.5f + 100f / om.getRealWidth(), rows()[0].second, 0.01f)
        assertEquals("X", rows()[1].third)                              // the swipe took its key: saved and pushed with it
        assertTrue(input.touchProfiles[1]!!.touch.containsKey(KeyEvent.KEYCODE_BUTTON_X))
        val pushedStick = input.touchProfiles[1]!!.touch[0]!!                 // the left stick: its radius follows its size
        // The radius is parsed from the r= token of the stick's entry and should be half the image
        // size over the real width; a 120 px image on 1080 px gives about 0.056.
        assertEquals(stick.imageSize / 2f / om.getRealWidth(), Regex("r=([^ ]+)").find(pushedStick)!!.groupValues[1].toFloat(), 0.001f)

        events.notifyGameFocusedIn("com.example.other")                // a switch and back: the layout is restored from the database
        // Waits until the switch to the other game has removed the swipe, so the return below
        // rebuilds it from the saved rows.
        settle { om.overlays.values.none { it is SwipeButtonView } }
        events.notifyGameFocusedOut("com.example.other")
        events.notifyGameFocusedIn(game)
        settle { om.overlays.values.any { it is SwipeButtonView } }
        tap(menu, menu.mainCircle.x, menu.mainCircle.y)                 // open: the restored swipe answers at its drawn left point
        val swipe = om.overlays.values.filterIsInstance<SwipeButtonView>().single()
        val (x, y) = swipe.leftX to swipe.leftY
        // Each touch keeps t as its down time, uses the current uptime as event time and stays on
        // the swipe's drawn left y.
        fun touch(action: Int, tx: Float) = swipe.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, tx, y, 0))
        touch(MotionEvent.ACTION_DOWN, x); touch(MotionEvent.ACTION_MOVE, x + 40f); touch(MotionEvent.ACTION_UP, x + 40f)   // a drag moves it
        assertEquals(x + 40f, swipe.leftX, 0.01f)
        touch(MotionEvent.ACTION_DOWN, x + 40f); touch(MotionEvent.ACTION_MOVE, x + 41f)   // a long press there, the finger still but for a pixel, deletes it; then close
        settle { om.overlays.values.none { it is SwipeButtonView } }
        // The up is sent only after the long press has removed the view, so the removal does not
        // depend on the finger lifting.
        touch(MotionEvent.ACTION_UP, x + 41f)
        tap(menu, menu.mainCircle.x, menu.mainCircle.y)
        settle { rows().size == 1 && input.deviceTouchProfiles[pad] == 1 }
        assertTrue(om.overlays.values.none { it is SwipeButtonView })
        assertEquals(listOf("JOYSTICK"), rows().map { it.first })
        // Only key 0, the left stick, stays in slot 1's touch map.
        assertEquals(setOf(0), input.touchProfiles[1]!!.touch.keys)      // the swipe's X no longer taps
        assertEquals(1, input.deviceTouchProfiles[pad])
    }

    /** The session starts on the cover display (sw < 600dp); a focus-in on the main display asks to restart the game. */
    @Test
    fun aFoldChangeBetweenFocusInsShowsTheRestartDialog() {
        val flag = FeatureFlags.secondaryFeature
        // Reads FeatureFlags.secondaryFeature's private _value by reflection so it can be forced
        // true and restored in the finally block.
        val value = flag.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        val old = value.get(flag)
        val features = com.samsung.android.feature.SemFloatingFeature.getInstance()
        val fold = "SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FOLD"
        val oldFold = features.getBoolean(fold)
        // The foldable floating feature is switched on too and put back afterwards, so later tests
        // see the original values.
        features.setBoolean(fold, true)
        value.set(flag, true)
        try {
            setToggle(true)
            om.setGameSession(1, game, pad, "Pad")
            events.notifyGameFocusedIn(game)
            settle { menu() != null }
            // After the first focus-in at the default qualifiers, the manager records FOLD.
            assertEquals("FOLD", om.currentGamePackage2)
            // Switching to sw600dp makes the next focus-in look like the main display, which
            // should raise the restart dialog.
            org.robolectric.RuntimeEnvironment.setQualifiers("sw600dp-w600dp-h900dp")
            events.notifyGameFocusedIn(game)
            // overlayLayout holds the dialog while it is shown and is null again after the
            // positive button.
            settle { om.overlayLayout != null }
            val dialog = om.overlayLayout!!
            assertEquals(app.getString(com.samsung.android.game.honeyplayplus.R.string.notification_title_fold_unfold), dialog.titleView.text.toString())
            dialog.positiveButton.performClick()
            settle()
            assertTrue(om.overlayLayout == null)
            assertEquals("UNFOLD", om.currentGamePackage2)
        } finally {
            value.set(flag, old)
            features.setBoolean(fold, oldFold)
        }
    }

    @Test
    fun toggleOffShowsNoMenuAndTheButtonCapIsTen() {
        setToggle(false)
        om.setGameSession(1, game, pad, "Pad")
        events.notifyGameFocusedIn(game)
        settle()
        assertTrue(menu() == null)

        // Eleven adds with distinct ids; the count check below shows that the eleventh is refused
        // at the cap of ten.
        repeat(11) { om.addOverlay(ControlType.FOCUS_BUTTON, 100f, 100f, 120,
            JoystickConfig(null, "A", true, false, null, null, null, null, null, null, null, null, null, null, null, null, null, 0), "button_$it") }
        assertEquals(10, om.overlays.values.filterIsInstance<OverlayButton>().size)
        assertFalse(om.counterTracker.canAddButton(game))
    }

    @Test
    fun anOverlayAddedAfterARestartKeepsTheOnesSavedBefore() {
        fun config(id: String) = OverlayConfig(id, ControlType.JOYSTICK, 10f, 20f, 120, null, null, null, false, "A", 0.5f, 0.1f, null, 0)
        om.overlayStore.addOverlay(config("first"))
        // A second repository over the same store is built the way a restarted manager would build
        // it; its add must keep the entry saved earlier.
        OverlayRepository(app).addOverlay(config("second"))                // the store a restarted manager builds
        val stored = OverlayRepository(app).overlayConfigs
        // Both entries, in insertion order.
        assertEquals(listOf(config("first"), config("second")), stored)
    }
}

@RunWith(RobolectricTestRunner::class)
class OverlayDraftTest {
    private val app = RuntimeEnvironment.getApplication()
    private val game = "com.example.game"
    /**
     * Property initialisers run once per test method, because JUnit builds a new instance for each
     * test, so every test gets its own installed input object and database handle.
     */
    private val input = InputManagerStandIn.install(app)
    private val db = ControllerMappingDatabase.getInstance(app)
    private lateinit var om: OverlayManager

    private fun settle(done: () -> Boolean = { false }) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (done()) return; Thread.sleep(20) }
    }

    private fun tap(view: View, c: overlay2.Circle) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0))
        settle()
    }

    /**
     * Sorted by mappedButton so that the lists compare independently of save order.
     */
    private fun mapped() = db.openHelper.readableDatabase.query("SELECT mappedButton FROM OverlayMapping WHERE profileId = 1 ORDER BY mappedButton")
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /** Adds a button with the menu and maps it to [key]. */
    private fun addButton(menu: OverlayMenuView, key: Int) {
        tap(menu, menu.rightCircle)
        om.overlays.values.filterIsInstance<OverlayButton>().last().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
    }

    /** Edits the layout (after saving a button mapped to [saved] to profile 1), turns the screen off (the draft is kept) and on: the recovery dialog. */
    private fun draftThenScreenOn(saved: Int?): android.app.AlertDialog {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = game
            applicationInfo = ApplicationInfo().apply { packageName = game; name = "Game" }
        })
        val mappings = OverlayMappingRepository(app, db.stickDao())
        val profiles = OverlayProfileRepository(app, db.triggerDao(), db.stickDao())
        val events = GameEventManager(app, GosBindingManager(app))
        om = OverlayManager(app, mappings, profiles, remoteRepository(app, events), events, OverlayDraftManager(db.deviceDao(), mappings, profiles))
        // The same enabled GameUsage row that setToggle(true) writes, given by column position
        // here.
        db.openHelper.writableDatabase.execSQL("INSERT OR REPLACE INTO GameUsage VALUES (?, 'Game', 1, 0, 0)", arrayOf<Any>(game))
        // The tables are cleared after the manager is built but before the focus-in, so the
        // session starts with no saved layout or draft.
        for (t in listOf("OverlayMapping", "OverlayProfile", "OverlayDraft")) db.openHelper.writableDatabase.execSQL("DELETE FROM $t")  // the database outlives a test
        om.setGameSession(1, game, "AA:BB:CC:DD:EE:FF", "Pad")
        events.notifyGameFocusedIn(game)
        settle { om.overlays.isNotEmpty() }
        val menu = om.overlays.values.filterIsInstance<OverlayMenuView>().single()
        tap(menu, menu.mainCircle)
        // With a saved key, a button is added, saved to profile 1 on close, and the menu is
        // reopened, so the draft below sits on top of a saved layout.
        if (saved != null) {
            addButton(menu, saved)
            tap(menu, menu.mainCircle)                                        // close: saved to profile 1
            settle { mapped().isNotEmpty() }
            tap(menu, menu.mainCircle)
        }
        // The button mapped to B is left unsaved; it is the edit the draft must keep.
        addButton(menu, KeyEvent.KEYCODE_BUTTON_B)

        app.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF))
        // The screen-off broadcast should write a draft row and hide every overlay.
        settle { db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM OverlayDraft").use { it.moveToFirst(); it.getInt(0) > 0 } }
        assertTrue(om.overlays.values.all { it.visibility == View.GONE })
        app.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_SCREEN_ON))
        // The screen-on broadcast should raise the recovery dialog, which is returned for the test
        // to answer.
        settle { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null }
        return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
    }

    @Test
    fun screenOffKeepsTheDraftAndScreenOnOffersToSaveIt() {
        draftThenScreenOn(null).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()   // save as a new profile
        settle { input.touchProfiles[1]?.touch?.containsKey(KeyEvent.KEYCODE_BUTTON_B) == true }
        // With nothing saved before, slot 1 and the table end up holding only B.
        assertEquals(listOf("B"), mapped())
        assertTrue(om.overlays.values.filterIsInstance<OverlayMenuView>().single().visibility == View.VISIBLE)
    }

    @Test
    fun theDraftIsSavedToTheCurrentProfile() {
        draftThenScreenOn(KeyEvent.KEYCODE_BUTTON_A).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()   // save to this profile
        // The draft is added to the layout saved earlier, so profile 1 holds both A and B.
        settle { mapped() == listOf("A", "B") }
        assertEquals(listOf("A", "B"), mapped())
        settle { input.touchProfiles[1]?.touch?.containsKey(KeyEvent.KEYCODE_BUTTON_B) == true }
        assertTrue(input.touchProfiles[1]!!.touch.containsKey(KeyEvent.KEYCODE_BUTTON_B))
    }

    /** The open menu's close control reads "Save" over the draft, and closing saves it. */
    @Test
    fun continueKeepsTheDraftOnScreenUnsavedAndClosingSavesIt() {
        val dialog = draftThenScreenOn(null)
        val kept = om.overlays.values.filterIsInstance<OverlayButton>().single()
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()   // continue editing
        settle { kept.parent == null }                                    // the draft's button took its place
        assertEquals(listOf("B"), om.overlays.values.filterIsInstance<OverlayButton>().map { it.buttonType?.name })
        // Continuing writes nothing to the table, yet marks the manager dirty.
        assertEquals(emptyList<String>(), mapped())
        assertTrue(om.dirty)

        val menu = om.overlays.values.filterIsInstance<OverlayMenuView>().single()
        val labels = ArrayList<String>()
        // A Canvas over a 1 by 1 bitmap that records every drawTextOnPath string, which collects
        // the menu's arc labels.
        menu.draw(object : android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)) {
            override fun drawTextOnPath(text: String, path: android.graphics.Path, h: Float, v: Float, paint: android.graphics.Paint) { labels.add(text) }
        })
        assertTrue(labels.contains(app.getString(R.string.overlay_menu_arc_save)))
        tap(menu, menu.mainCircle)                                        // close
        // Closing the menu while dirty saves the draft's button.
        settle { mapped() == listOf("B") }
        assertEquals(listOf("B"), mapped())
    }
}

@RunWith(RobolectricTestRunner::class)
class OverlayProfilePanelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val game = "com.example.game"

    private fun settle(done: () -> Boolean = { false }) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (done()) return; Thread.sleep(20) }
    }

    private fun tap(view: View, x: Float, y: Float, wait: Boolean = true) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        if (wait) settle()
    }

    /**
     * Counts the rows saved under one profile id.
     */
    private fun rows(db: ControllerMappingDatabase, profileId: Int) =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM OverlayMapping WHERE profileId = $profileId").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun theOptionPanelSavesLoadsRenamesResetsPicksAControllerAndCloses() {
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
        om.setGameSession(1, game, "AA:BB:CC:DD:EE:FF", "Pad")
        events.notifyGameFocusedIn(game)
        settle { om.overlays.values.any { it is OverlayMenuView } }
        val menu = om.overlays.values.filterIsInstance<OverlayMenuView>().single()
        tap(menu, menu.mainCircle.x, menu.mainCircle.y)
        tap(menu, menu.rightCircle.x, menu.rightCircle.y)
        om.overlays.values.filterIsInstance<OverlayButton>().single().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A))

        val bt = app.getSystemService(android.bluetooth.BluetoothManager::class.java)
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT)
        // Three paired pads named by the last two address digits, each given a BluetoothClass
        // through its hidden int constructor and reported as connected over GATT, then set as the
        // bonded devices.
        val pads = listOf("AA:BB:CC:DD:EE:FF", "AA:BB:CC:DD:EE:01", "AA:BB:CC:DD:EE:02").map { bt.adapter.getRemoteDevice(it).also { d ->
            shadowOf(d).setName("Pad ${d.address.takeLast(2)}")
            shadowOf(d).setBluetoothClass(org.robolectric.util.ReflectionHelpers.callConstructor(android.bluetooth.BluetoothClass::class.java,
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 0x508)))
            shadowOf(bt).addDevice(android.bluetooth.BluetoothProfile.GATT, android.bluetooth.BluetoothProfile.STATE_CONNECTED, d)
        } }
        shadowOf(bt.adapter).setBondedDevices(pads.toSet())

        fun open(): OverlayProfileSettingsView {
            // The option circle opens the profile panel; open waits until the manager tracks it.
            tap(menu, menu.optionCircle.x, menu.optionCircle.y)             // the profile panel
            settle { om.profileSettingsViews.isNotEmpty() }
            return om.profileSettingsViews.values.single()
        }
        var panel = open()
        fun press(wait: Boolean = true, rect: () -> android.graphics.RectF) {
            // Measures within 1080 by 1920, lays out and draws on a bitmap before reading rect, so
            // the tapped point comes from the panel's current layout.
            panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            panel.layout(0, 0, panel.measuredWidth, panel.measuredHeight)
            panel.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(panel.measuredWidth, panel.measuredHeight, android.graphics.Bitmap.Config.ARGB_8888)))
            tap(panel, rect().centerX(), rect().centerY(), wait)
        }
        // The buttonRects keys join an action and a slot number.
        press { panel.buttonRects["save_2"]!! }
        settle { rows(db, 2) > 0 }
        assertEquals(1, rows(db, 2))
        settle { om.profileSettingsViews.isEmpty() }                        // a completed save closes the panel
        // After the save, closing the menu binds the pad to slot 2, and slot 2's map holds A.
        tap(menu, menu.mainCircle.x, menu.mainCircle.y)                     // closing the menu pushes slot 2 and binds the pad to it
        settle { input.deviceTouchProfiles["AA:BB:CC:DD:EE:FF"] == 2 }
        assertTrue(input.deviceTouchProfiles["AA:BB:CC:DD:EE:FF"] == 2 && input.touchProfiles[2]!!.touch.containsKey(KeyEvent.KEYCODE_BUTTON_A))
        tap(menu, menu.mainCircle.x, menu.mainCircle.y)
        tap(menu, menu.rightCircle.x, menu.rightCircle.y)                   // an unsaved second button
        panel = open()
        press { panel.buttonRects["load_2"]!! }
        // Loading slot 2 makes it current in both the panel and the manager, and its one saved
        // button replaces the two on screen.
        settle { panel.currentProfileId == 2 }
        assertEquals(2, panel.currentProfileId)                              // the loaded slot is the current one
        assertTrue(om.currentProfileId == 2 && input.touchProfiles[2]!!.touch.containsKey(KeyEvent.KEYCODE_BUTTON_A))
        assertEquals(1, om.overlays.values.filterIsInstance<OverlayButton>().size)    // the slot's layout replaced the screen's

        // Overlay drawing is allowed before the rename dialog opens.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        press { panel.currentProfileRect }                                  // rename the current profile
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        fun edit(v: View): android.widget.EditText? = v as? android.widget.EditText
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText("Race")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val name = { db.openHelper.readableDatabase.query("SELECT profileName FROM OverlayProfile WHERE profileId = 2").use { if (it.moveToFirst()) it.getString(0) else null } }
        settle { name() == "Race" }
        assertEquals("Race", name())

        // The reset is pressed without settling so that its toast can be caught while it is shown.
        press(wait = false) { panel.buttonRects["reset_2"]!! }
        // The toast's text plus its x and y from its WindowManager layout params, or null when no
        // toast is active.
        val toastAt = { om.activeToast?.let { (it.layoutParams as android.view.WindowManager.LayoutParams).let { p -> Triple(it.messageView.text.toString(), p.x, p.y) } } }
        settle { toastAt()?.third?.let { it > 0 } == true }                // the message in an overlay toast window at the bottom centre
        val toast = om.activeToast!!
        assertEquals(0, rows(db, 2))
        // The reset clears slot 2's saved rows and its touch map, and leaves the pad no longer
        // bound to slot 2.
        assertTrue(input.touchProfiles[2]!!.touch.isEmpty() && input.deviceTouchProfiles["AA:BB:CC:DD:EE:FF"] != 2)   // the slot's touch map is gone, the pad not bound to it
        assertTrue(toast.isAttachedToWindow)
        // The toast should sit 100 dp above the bottom; at density 2 on a 1920 px height with a
        // 100 px toast, y is 1920 minus 100 minus 200, which is 1620.
        val bottom = om.getRealHeight() - toast.height - (100 * app.resources.displayMetrics.density).toInt()
        // The toast is centred horizontally: half of the real width minus the toast's width.
        assertEquals(Triple(app.getString(R.string.overlay_profile_reset_success), (om.getRealWidth() - toast.width) / 2, bottom), toastAt())
        press(wait = false) { panel.buttonRects["save_3"]!! }               // a save meanwhile: its message waits its turn
        // Waits until the first toast has left its window and the next one is active; that one
        // should be the save message.
        settle { !toast.isAttachedToWindow && toastAt() != null }           // the first one's time, then the next
        assertEquals(app.getString(R.string.overlay_profile_save_success), toastAt()?.first)

        panel = open()
        press { panel.controllerRect }                                      // the controller list: the two other pads
        // The second item in the list of the two other pads is expected to be pads[2], whose
        // address becomes the manager's deviceAddress.
        press { panel.controllerItemRects[1] }
        settle { om.deviceAddress == pads[2].address }
        assertEquals(pads[2].address, om.deviceAddress)
        press { panel.closeRect }
        // The close control removes the panel from the manager's panel map.
        settle { om.profileSettingsViews.isEmpty() }
        assertTrue(om.profileSettingsViews.isEmpty())
    }
}
