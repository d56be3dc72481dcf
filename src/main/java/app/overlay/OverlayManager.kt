/*
 * Game focus arrives through the StatusCallback methods: onFailure is focus-in and posts a task to
 * the main handler, and onCancel is focus-out, which drafts the unsaved work and hides everything.
 * Window and view work runs on the main thread; repository and database calls switch to
 * Dispatchers.IO inside scope. Every add, remove or key assignment on the overlays map sets dirty.
 * persistVelriToDraft needs dirty before it writes, and notifyOverlaysChanged clears it after a
 * save. Profile slots run from 1 to MAX_SLOTS and are keyed by the pad address.
 */
package app.overlay

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.db.dao.GameUsageDao
import app.entity.OverlayMappingEntity
import app.model2.BtPairedPad
import app.overlay.core.CentralTouchManager
import app.overlay.showProfileSettingsOverlay as showProfileSettingsPanel
import app.overlay.ui.SystemEventReceiver
import app.remote.RemoteRepository
import app.ui.FoldUtilsKt
import app.ui.overlay.ButtonType
import app.ui.overlay.ConnectedControllerListItem
import app.ui.overlay.ControlType
import app.ui.overlay.MenuButtonConfig
import app.ui.overlay.MenuButtonType
import app.ui.overlay.ProfileItem
import com.samsung.android.game.honeyplayplus.data.db.database.ControllerMappingDatabase
import coroutine.support.GameEventManager
import coroutine.support.StatusCallback
import detection.GameSessionState
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import overlay.OverlayDraftManager
import overlay.OverlayMappingRepository
import overlay.OverlayProfileRepository
import overlay2.FoldUnfoldDialogView
import overlay2.JoystickView
import overlay2.OverlayButton
import overlay2.OverlayContainerView
import overlay2.OverlayMenuView
import overlay2.OverlayProfileSettingsView
import overlay2.OverlayToastView
import overlay2.SwipeButtonView

/**
 * The touch-mapping editor shown over a game. It listens to game focus events: on focus-in of a
 * game whose touch-remapping toggle is on it shows the floating menu, on focus-out it hides every
 * overlay window. Controls added from the menu are windows of type TYPE_APPLICATION_OVERLAY kept in
 * [overlays]; closing the menu commits them to the current profile and pushes the collected
 * mapping to the input system.
 */
class OverlayManager(
    @JvmField val context: Context,
    @JvmField val mappingRepository: OverlayMappingRepository,
    @JvmField val profileRepository: OverlayProfileRepository,
    @JvmField val displayBridge: RemoteRepository,
    @JvmField val gameEventManager: GameEventManager,
    @JvmField val overlayDraftRepository: OverlayDraftManager,
) : StatusCallback {

    @JvmField val windowManager: WindowManager = context.getSystemService(WindowManager::class.java)
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * SupervisorJob keeps one failed launch from cancelling the other jobs in the scope. Launches
     * run on the main thread unless they name another dispatcher.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Every overlay window by id: the menu and the controls, in the order they were added. */
    @JvmField val overlays = LinkedHashMap<String, View>()
    /**
     * Profile panels by key. removeProfileSettingsOverlay drops a panel's key from both this map
     * and overlays.
     */
    @JvmField val profileSettingsViews = LinkedHashMap<String, OverlayProfileSettingsView>()
    /**
     * Present while at least one panel is open; it is removed when the last panel closes.
     */
    @JvmField var blockerView: View? = null
    /**
     * The same object as overlayContainer, set when the menu is first created; the hide and show
     * methods go through this field.
     */
    @JvmField var containerView: View? = null
    @JvmField val overlayParams = LinkedHashMap<String, Any?>()
    /**
     * Counts each game's buttons and sticks. Every add and remove of those controls must pass
     * through it, or addOverlay's limit check drifts.
     */
    @JvmField val counterTracker = GameOverlayManager()
    /**
     * Taken from the database singleton, so all managers built on one context share its
     * connection.
     */
    @JvmField val draftStore: GameUsageDao = ControllerMappingDatabase.getInstance(context).profileDao()
    /**
     * Messages waiting to be shown, each a text and a show time. showNextToast takes them from the
     * front.
     */
    @JvmField val pendingCommands = ArrayDeque<Pair<String, Long>>()
    /** The SharedPreferences list of control configs (OverlayDataUpdater rewrites a control's size in it). */
    @JvmField val overlayStore = app.overlay2.OverlayRepository(context)
    /** Overlays waiting to be shown, by id (OverlayDataUpdater checks a press against them). */
    @JvmField val pendingOverlays = LinkedHashMap<String, Any?>()

    /**
     * Gates key assignment in handleKeyEvent and the binding in bindSavedProfile, and is handed to
     * every control through setMenuOpen.
     */
    @JvmField var menuOpen = false
    @JvmField var isMenuVisible = false
    @JvmField var draftVisible = false
    @JvmField var committed = false
    @JvmField var isBusy = false
    /**
     * Set by every add, removal, key assignment and draft continuation; cleared only by
     * notifyOverlaysChanged.
     */
    @JvmField var dirty = false
    @JvmField var isOverlayShown = false
    @JvmField var activeToast: OverlayToastView? = null
    @JvmField var focusedOverlayId: String? = null
    @JvmField var currentGamePackage: String? = null
    /**
     * Null means no profile is linked to the session. Draft code falls back to slot 1, and
     * determineProfileId falls back to a free slot first.
     */
    @JvmField var currentProfileId: Int? = null
    @JvmField var currentProfile: String? = null
    @JvmField var draftProfileName: String? = null
    /** Told the slot a panel save completed for (ProfileRefreshJob kind 1): closes the open panels and refreshes their list. */
    @JvmField var gameStateTracker: ((Int) -> Any)? = { slot -> OverlayEventDispatcher(this, 2).invoke(slot)!! }
    /**
     * Counts every focus event, in and out. eventCounter rises on both as well, and focus-out
     * hands its new value to clearProfile.
     */
    @JvmField val focusEventCount = AtomicLong()
    @JvmField val eventCounter = AtomicLong()
    /**
     * Cleared whenever the menu is created or shown again through revealIntegratedMenu.
     */
    @JvmField var hideScheduled = false
    @JvmField var gameFocusRunnable: Runnable? = null
    @JvmField var persistDraftRunnable: Runnable? = null
    @JvmField var toastRunnable: Runnable? = null
    @JvmField var deviceAddress: String? = null
    @JvmField var deviceName: String? = null
    /**
     * The id of the most recently created menu. Each createVelriToMenu call adds a new menu window
     * and overwrites this id.
     */
    private var menuId: String? = null
    /**
     * Non-null once startRotationMonitor has registered its listener, which stops a second
     * registration.
     */
    private var rotationListener: DisplayManager.DisplayListener? = null
    @JvmField var overlayLayout: FoldUnfoldDialogView? = null
    /** The fold state the game session started in; a change asks to restart the game. */
    @JvmField var currentGamePackage2: String? = null
    @JvmField val globalStateHolder = CentralTouchManager()

    @JvmField var overlayContainer: OverlayContainerView? = null
    @JvmField var overlayRenderer: HideDebounceRunnable? = null
    @JvmField var deviceConfig: ApplicationInfo = context.applicationInfo
    /**
     * True from focus-in to focus-out. getForegroundPackage answers null outside that span.
     */
    private var gameFocused = false
    /** The game that last took focus (a launch from the app's list sets the session's game before its focus-in). */
    private var lastFocusedGame: String? = null
    /**
     * Registered in init with the screen and home broadcasts, and built with kind 1 and this
     * manager.
     */
    private val systemEventReceiver = SystemEventReceiver(1, this)

    init {
        // Construction alone registers the focus listener, the session-state listener and the
        // receiver, so a new instance reacts at once.
        gameEventManager.addGameEventListener(this)
        GameSessionState.overlayListener = OverlayEventDispatcher(this, 1)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        filter.addAction(Intent.ACTION_MAIN)
        filter.addCategory(Intent.CATEGORY_HOME)
        ContextCompat.registerReceiver(context, systemEventReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    // ---- game session -------------------------------------------------------------------------

    /** Focus-in of a game (GameEventManager.notifyGameFocusedIn). */
    override fun onFailure(status: String) {
        focusEventCount.incrementAndGet()
        eventCounter.incrementAndGet()
        // Only a focus-in of a different game after an earlier one counts as a switch. For
        // example, A then B is a switch; A then A, or the first focus-in, is not.
        val switched = lastFocusedGame != null && lastFocusedGame != status
        lastFocusedGame = status
        gameFocused = true
        GameSessionState.currentGamePackage = status
        overlayContainer?.setGameFocused(true)
        currentGamePackage = status
        // Any focus-in task still waiting is removed, so a burst of focus-ins runs only the last.
        gameFocusRunnable?.let { mainHandler.removeCallbacks(it) }
        // Kind 4 is posted after a switch and kind 3 otherwise.
        val runnable = OverlayRunnable(this, if (switched) 4 else 3)
        gameFocusRunnable = runnable
        mainHandler.post(runnable)
    }

    /** Focus-out of a game (GameEventManager.notifyGameFocusedOut), run on the main thread. */
    override fun onCancel(reason: String) {
        focusEventCount.incrementAndGet()
        // A focus-out for a package other than the current game is dropped, for example a late
        // focus-out of A after B has taken focus.
        if (reason != currentGamePackage) return
        // On the main thread the work runs directly. From another thread it is posted, and the
        // caller waits on a latch for at most FOCUS_OUT_TIMEOUT_MS.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executeGameFocusedOutSync(reason, FOCUS_OUT_TIMEOUT_MS)
        } else {
            val done = CountDownLatch(1)
            mainHandler.post(TimedTaskRunnable(this, reason, FOCUS_OUT_TIMEOUT_MS, done))
            // The await result is ignored, so after 1000 ms the caller returns and the posted task
            // may still run later.
            done.await(FOCUS_OUT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        }
    }

    /** Hides the overlays of the game that lost focus, keeps its draft and clears touch slot 0. */
    fun executeGameFocusedOutSync(reason: String, timeoutMs: Long) {
        // A focus-in also raises eventCounter, so any later focus-in moves the counter past this
        // token.
        val token = eventCounter.incrementAndGet()
        gameFocused = false
        GameSessionState.currentGamePackage = null
        overlayContainer?.setGameFocused(false)
        gameFocusRunnable?.let { mainHandler.removeCallbacks(it) }
        gameFocusRunnable = null
        // The draft is taken first, while the controls are still in overlays with their window
        // positions.
        persistOnMainThread()
        hideAllOverlays()
        // clearProfile runs on IO with the token and the package, so the focus-out path itself
        // returns without waiting for it.
        scope.launch(Dispatchers.IO) { clearProfile(token, reason) }
    }

    /** Shows the menu of the game in focus; after a switch ([switched]) also the layout saved in the game's profile. */
    @JvmOverloads
    fun handleGameFocusedIn(switched: Boolean = false) {
        val pkg = currentGamePackage ?: return
        val fold = detectFoldState()
        // The first focus-in records the fold state. A different state later posts kind 0 with the
        // package. The record is not updated then, so each focus-in under the other state posts
        // again.
        if (currentGamePackage2 != null && fold != currentGamePackage2) {
            mainHandler.post(OverlayActionRunnable(0, pkg, this))
        } else {
            currentGamePackage2 = fold
        }
        scope.launch {
            counterTracker.ensureState(pkg)
            // Nothing below runs unless the menu check returns true.
            if (ensureVelriToMenuCreated(true)) {
                // A linked profile is looked up only after a switch and only with a known pad,
                // using the game, the pad and the current fold state.
                val linked = if (switched) deviceAddress?.let { profileRepository.findProfileByAddress(pkg, it, detectFoldState()) } else null
                // The linked profile becomes current and its layout is restored before anything is
                // shown.
                linked?.let { setCurrentProfileId(it.profileId); restoreOverlays(it.deviceAddress) }
                // Order matters: show the windows, bind the pad to a saved profile, then offer any
                // draft.
                showAllOverlays()
                bindSavedProfile()
                recoverDraft()
            }
        }
    }

    /**
     * Offers the unsaved layout kept in the draft table for this game, profile and pad: continue
     * editing it (2), save it to the current profile (0) or save it as a new profile (1).
     */
    suspend fun recoverDraft() {
        val pkg = currentGamePackage ?: return
        val device = deviceAddress ?: return
        // Slot 1 and "" are the same fallbacks persistVelriToDraft uses, so the lookup finds
        // drafts written under those keys.
        val profileId = currentProfileId ?: 1
        val fold = detectFoldState() ?: ""
        if (!withContext(Dispatchers.IO) { overlayDraftRepository.hasDraft(profileId, device, pkg, fold) }) return
        // Cancelling the dialog ends the recovery here and leaves the stored draft alone.
        val choice = try {
            showDraftRecoveryDialog(withContext(Dispatchers.IO) { isProfileSaved(profileId) })
        } catch (e: kotlinx.coroutines.CancellationException) {
            return
        }
        val rows = withContext(Dispatchers.IO) { overlayDraftRepository.loadDraftMappings(profileId, device, pkg, fold) }.orEmpty()
        // Continuing puts the rows on screen and sets dirty, so the next focus-out drafts them
        // again; nothing is committed.
        if (choice == 2) {
            for (row in rows) applyMappingEntity(row)
            dirty = true
            return
        }
        // Choice 0 keeps the current slot; any other choice takes the lowest free slot, or null
        // when all ten are used.
        val slot = if (choice == 0) profileId else findFreeProfileId()
        if (slot == null) {
            postToMainThread(context.getString(com.samsung.android.game.honeyplayplus.R.string.overlay_profile_auto_save_slots_full))
            return
        }
        val saved = withContext(Dispatchers.IO) {
            // For a new slot, the rows are first written as a draft under that slot, and then the
            // sync job runs for it with the pad address as both address and uuid.
            if (slot != profileId) overlayDraftRepository.saveDraft(slot, device, pkg, fold, rows)
            val synced = ProfileNameResolveJob(this@OverlayManager, slot, device, pkg, device, getDeviceUuid(), deviceName ?: "").run() == true
            // The old slot's draft is written only when the sync succeeded and the slot changed.
            if (synced && slot != profileId) overlayDraftRepository.writeDraft(profileId, device, pkg, fold)
            synced
        }
        // On failure the current profile stays as it was and only a message is queued.
        if (!saved) {
            postToMainThread(context.getString(com.samsung.android.game.honeyplayplus.R.string.overlay_draft_commit_failed))
            return
        }
        // The chosen slot becomes current before its layout is restored, then the whole on-screen
        // mapping is sent with nothing skipped.
        currentProfileId = slot
        restoreOverlays(device)
        withContext(Dispatchers.IO) { setupTouchProfileForDevice(slot, device, emptySet(), emptySet()) }
    }

    /** Another game took focus: the controls of the previous game go, the menu and the game's saved layout are re-checked. */
    fun handleGameSwitch() {
        gameFocusRunnable = null
        // The filter makes a copy of the keys, which removeOverlay may safely change. Menu windows
        // stay for the new game.
        for (id in overlays.keys.filter { !isMenuOverlay(it) }) removeOverlay(id)
        handleGameFocusedIn(true)
    }

    override fun onSuccess(status: String, userId: String, token: String) {
    }

    fun setGameSession(profileId: Int, gamePackageName: String, deviceAddress: String?, deviceName: String?) {
        currentProfileId = profileId
        currentGamePackage = gamePackageName
        this.deviceAddress = deviceAddress
        this.deviceName = deviceName
    }

    fun resolvePackageName(): String? = currentGamePackage

    fun getDeviceAddress(): String? = getSelectedDeviceAddress()

    fun resolveDeviceAddress(): String? = getSelectedDeviceAddress()

    fun deviceAddress(): String? = getSelectedDeviceAddress()

    /** The pad of the session, else the first connected paired gamepad (which then becomes it). */
    fun getSelectedDeviceAddress(): String? {
        // Once set, the session pad wins over whatever is connected.
        deviceAddress?.let { return it }
        // With no session pad, the first connected pad is adopted together with its name. For
        // example, with X and Y connected, X becomes the session pad.
        val pad = connectedPads().firstOrNull() ?: return null
        deviceAddress = pad.address
        deviceName = pad.name
        return pad.address
    }

    /**
     * Any exception from the bridge becomes an empty list, so callers see "no pad connected".
     */
    private fun connectedPads(): List<BtPairedPad> = try {
        displayBridge.getPairedDevices().filter { it.isConnected }
    } catch (e: Exception) {
        Log.w(TAG, "connected pads unavailable: ${e.message}")
        emptyList()
    }

    fun setDeviceAddress(address: String?) {
        deviceAddress = address
    }

    /**
     * Without a pad, the uuid, like both keys below, is the empty string; with a pad it is the
     * address itself.
     */
    fun getDeviceUuid(): String = deviceAddress ?: ""

    /** The key the overlay repositories file the session's rows under: the pad address. */
    fun getRepoKey(): String = deviceAddress ?: ""

    fun getDeviceKey(): String = deviceAddress ?: ""

    /** Makes [profileId] the current profile of [pkg] on the pad [device]. */
    fun saveCurrentProfileId(profileId: Int, pkg: String?, device: String, uuid: String?) {
        // Goes through setCurrentProfileId, so open panels follow the new slot too.
        setCurrentProfileId(profileId)
    }

    /**
     * Returns null when the package is not installed.
     */
    fun getAppLabel(pkg: String): String? = try {
        val pm = context.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    fun detectFoldState(): String? = FoldUtilsKt.foldState(context)

    fun getRealDisplaySize(): Point {
        // The maximum window bounds cover the whole display in its current orientation, so width
        // and height swap on rotation.
        val bounds = windowManager.maximumWindowMetrics.bounds
        return Point(bounds.width(), bounds.height())
    }

    fun getRealWidth(): Int = getRealDisplaySize().x

    fun getRealHeight(): Int = getRealDisplaySize().y

    // ---- menu ---------------------------------------------------------------------------------

    fun isMenuOverlay(id: String): Boolean = id.startsWith(MENU_PREFIX)

    /**
     * The option button is treated like the menu: it is never saved or counted as a savable
     * control.
     */
    fun isNonSavableOverlay(id: String): Boolean = isMenuOverlay(id) || id == "option_button"

    /** Shows the floating menu, creating it on first use. */
    fun createVelriToMenu(isGameActive: Boolean?) {
        // The container is made only once. It fills the screen and is not touchable, so touches
        // reach the game under it.
        if (overlayContainer == null) {
            val container = OverlayContainerView(context)
            val containerParams = windowParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            containerParams.flags = containerParams.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            container.windowManager = windowManager
            container.overlayLayoutParams = containerParams
            container.setGameFocused(isGameActive == true)
            windowManager.addView(container, containerParams)
            overlayContainer = container
            containerView = container
        }
        // The timestamp makes each menu id unique, and MENU_PREFIX is what isMenuOverlay checks.
        val id = MENU_PREFIX + System.currentTimeMillis()
        // The first five entries do nothing when tapped; only OPTION carries an action.
        val noop: () -> Unit = {}
        val items = listOf(
            MenuButtonConfig(null, "JOYSTICK", MenuButtonType.JOYSTICK, noop),
            MenuButtonConfig(null, "LOOK", MenuButtonType.JOYSTICK_FREE, noop),
            MenuButtonConfig(null, "AIM", MenuButtonType.JOYSTICK_RELEASE, noop),
            MenuButtonConfig(null, "BUTTON", MenuButtonType.BUTTON, noop),
            MenuButtonConfig(null, "SWIPE", MenuButtonType.SWIPE, noop),
            MenuButtonConfig(null, "OPTION", MenuButtonType.OPTION, OverlayActions(this, 1)),
        )
        val menu = OverlayMenuView(
            context, items,
            VisibilityToggleAction(this, OverlayActions(this, 2), OverlayActions(this, 3), id),
            OverlayEventHandler(this, 1), id, OverlayActions(this, 4),
        )
        val params = windowParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        menu.windowManager = windowManager
        menu.layoutParams = params
        windowManager.addView(menu, params)
        // Placement is posted to the menu's own queue so it runs after addView has attached it. It
        // uses the ratios 0.5 and 0.25.
        menu.post(ViewPositionRunnable(menu, this, windowManager, params, MENU_RATIO_X, MENU_RATIO_Y, false))
        overlays[id] = menu
        menuId = id
        hideScheduled = false
        isMenuVisible = true
    }

    fun updateOverlayMenuState(open: Boolean) {
        // setMenuOpen reaches only the container and the three control types; the menu and the
        // panels are skipped.
        overlayContainer?.setMenuOpen(open)
        for (view in overlays.values) {
            when (view) {
                is OverlayButton -> view.setMenuOpen(open)
                is JoystickView -> view.setMenuOpen(open)
                is SwipeButtonView -> view.setMenuOpen(open)
            }
        }
    }

    fun updateMenuUiState() {
        updateOverlayMenuState(menuOpen)
    }

    fun refreshMenuBindings() {
        updateOverlayMenuState(menuOpen)
    }

    fun setFocusedButton(id: String?) {
        focusedOverlayId = id
    }

    fun onButtonFocusChanged(id: String, focused: Boolean) {
        // Losing focus clears the field only when it names this control, so a late blur of an old
        // control cannot wipe a newer focus.
        if (focused) focusedOverlayId = id else if (focusedOverlayId == id) focusedOverlayId = null
    }

    /**
     * A gamepad key on the focused control while the menu is open assigns that button to it: a
     * face, shoulder or trigger button to a button or swipe control, a stick click (L3/R3) to a
     * stick as "L" or "R".
     */
    fun handleKeyEvent(id: String, event: KeyEvent): Boolean {
        // Only key-up counts, so one press assigns once. Outside the menu, keys are left for
        // others to handle.
        if (!menuOpen || event.action != KeyEvent.ACTION_UP) return false
        val view = overlays[id] ?: return false
        // A key code with no matching ButtonType returns false and changes nothing.
        val button = ButtonType.values().firstOrNull { it.keyCode == event.keyCode } ?: return false
        when (view) {
            is OverlayButton -> {
                view.buttonType = button
                view.text = button.name
                view.invalidate()
            }
            is SwipeButtonView -> {
                view.buttonType = button
                view.text = button.name
                view.invalidate()
            }
            is JoystickView -> {
                // Sticks take only L3 or R3. Any other key returns false before dirty is set.
                val side = when (button) {
                    ButtonType.L3 -> "L"
                    ButtonType.R3 -> "R"
                    else -> return false
                }
                // Kind 5 records the side for this id before the label is drawn.
                OverlayInputHandler(this, 5).invoke(id, side)
                view.setCenterText(side)
            }
            else -> return false
        }
        dirty = true
        return true
    }

    /** Deletes the overlay with this id (the delete callback of a control). */
    fun handleOverlayAction(id: String) {
        removeOverlay(id)
    }

    fun removeOverlay(id: String) {
        // An unknown id does nothing and leaves dirty as it was.
        val view = overlays.remove(id) ?: return
        val pkg = currentGamePackage
        if (pkg != null) {
            // Counts go down only while a game is set. A swipe control changes no count.
            when (view) {
                is OverlayButton -> counterTracker.removeButton(pkg)
                is JoystickView -> counterTracker.removeStick(pkg, view.centerText, view.centerText)
            }
        }
        // The entry has already left the map, so a window that was never attached only logs.
        try {
            windowManager.removeView(view)
        } catch (e: Exception) {
            Log.w(TAG, "removeOverlay: $id not attached")
        }
        dirty = true
    }

    /** Hides every overlay window without forgetting it (focus-out, screen off, home). */
    fun hideAllOverlays() {
        // Windows stay attached and stay in overlays; only visibility changes, so showAllOverlays
        // brings them back as they were.
        containerView?.visibility = View.GONE
        for (view in overlays.values) view.visibility = View.GONE
        isMenuVisible = false
    }

    fun showAllOverlays() {
        containerView?.visibility = View.VISIBLE
        for (view in overlays.values) view.visibility = View.VISIBLE
        isMenuVisible = true
    }

    /** Centres [view] on the point at the given fractions of the real display, kept on screen. */
    fun applyRatioPosition(wm: WindowManager, view: View, lp: WindowManager.LayoutParams, ratioX: Float, ratioY: Float) {
        // For example, on a 1080×2400 display a 200×100 menu at ratios 0.5 and 0.25 lands at x =
        // 540 − 100 = 440 and y = 600 − 50 = 550. Both values are clamped so the view stays on
        // screen.
        val size = getRealDisplaySize()
        // The measured size is preferred; before any measure the current width and height are
        // used, which are 0 before layout.
        val w = if (view.measuredWidth > 0) view.measuredWidth else view.width
        val h = if (view.measuredHeight > 0) view.measuredHeight else view.height
        lp.x = (ratioX * size.x - w / 2f).toInt().coerceIn(0, maxOf(0, size.x - w))
        lp.y = (ratioY * size.y - h / 2f).toInt().coerceIn(0, maxOf(0, size.y - h))
        wm.updateViewLayout(view, lp)
    }

    /**
     * Falls back to 0 when the display service or the default display is missing.
     */
    fun getCurrentRotation(): Int =
        context.getSystemService(DisplayManager::class.java)?.getDisplay(Display.DEFAULT_DISPLAY)?.rotation ?: 0

    /** Re-places the menu after the display rotates. */
    fun startRotationMonitor() {
        if (rotationListener != null) return
        val displays = context.getSystemService(DisplayManager::class.java) ?: return
        // lastRotation lives in the listener's closure, so only real rotation changes move the
        // menu, not other display changes.
        var lastRotation = getCurrentRotation()
        val listener = object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) {}
            override fun onDisplayRemoved(displayId: Int) {}
            override fun onDisplayChanged(displayId: Int) {
                val rotation = getCurrentRotation()
                if (rotation == lastRotation) return
                lastRotation = rotation
                // Only the newest menu is moved, and only while it is still in overlays with
                // layout params.
                val id = menuId ?: return
                val menu = overlays[id] as? OverlayMenuView ?: return
                val lp = menu.layoutParams ?: return
                val display = displays.getDisplay(displayId) ?: return
                mainHandler.post(MenuPositionUpdater(id, this@OverlayManager, windowManager, menu, lp, MENU_RATIO_X, MENU_RATIO_Y, display))
            }
        }
        displays.registerDisplayListener(listener, mainHandler)
        rotationListener = listener
    }

    /** A resumed game whose saved rotation differs from the display's: restored once they match. */
    @JvmField var pendingRestoreTarget: String? = null
    @JvmField var pendingRestoreRotation: Int? = null

    /** Restores the pending game's overlays once the display turns to the saved rotation. */
    fun awaitRotationMatch() {
        val displays = context.getSystemService(DisplayManager::class.java) ?: return
        // Each call registers a new listener that unregisters itself once its work is done.
        displays.registerDisplayListener(object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) {}
            override fun onDisplayRemoved(displayId: Int) {}
            override fun onDisplayChanged(displayId: Int) {
                val target = pendingRestoreTarget
                // A target cleared elsewhere removes the listener without restoring anything.
                if (target == null) {
                    displays.unregisterDisplayListener(this)
                    return
                }
                if (getCurrentRotation() != pendingRestoreRotation) return
                displays.unregisterDisplayListener(this)
                // The target is cleared before the restore, so any other listener left waiting
                // sees null and removes itself.
                pendingRestoreTarget = null
                pendingRestoreRotation = null
                scope.launch { restoreOverlays(target) }
            }
        }, mainHandler)
    }

    /** The package of the game in focus, or null once it lost focus. */
    fun getForegroundPackage(): String? = if (gameFocused) currentGamePackage else null

    /** Drops the posted focus, draft and toast tasks. */
    fun cancelPendingJobs() {
        // Each task is removed from the handler first, then forgotten, so nothing already posted
        // runs afterwards.
        gameFocusRunnable?.let { mainHandler.removeCallbacks(it) }
        persistDraftRunnable?.let { mainHandler.removeCallbacks(it) }
        toastRunnable?.let { mainHandler.removeCallbacks(it) }
        overlayRenderer?.let { mainHandler.removeCallbacks(it) }
        gameFocusRunnable = null
        persistDraftRunnable = null
        toastRunnable = null
        overlayRenderer = null
    }

    fun revealIntegratedMenu() {
        hideScheduled = false
        // Only the newest menu is shown; controls keep their visibility.
        menuId?.let { overlays[it] }?.visibility = View.VISIBLE
    }

    fun invalidateMenuOverlay() {
        menuId?.let { overlays[it] }?.invalidate()
    }

    fun refreshIntegratedMenu() {
        menuId?.let { overlays[it] }?.requestLayout()
        invalidateMenuOverlay()
    }

    fun invalidateProfileSettingsViews() {
        for (view in profileSettingsViews.values) view.invalidate()
    }

    /** Keeps the unsaved layout of the current game in the draft table. */
    fun persistVelriToDraft() {
        val pkg = currentGamePackage ?: return
        val device = deviceAddress ?: return
        // A layout with no changes since the last save or load writes nothing.
        if (!dirty) return
        val profileId = currentProfileId ?: 1
        // The rows are built on the calling thread, which reads view positions; only the database
        // write moves to IO.
        val entities = buildMappingEntities(profileId, device)
        val fold = detectFoldState() ?: ""
        scope.launch(Dispatchers.IO) {
            overlayDraftRepository.saveDraft(profileId, device, pkg, fold, entities)
        }
    }

    /** Screen off: snapshot the draft now, on the main thread. */
    fun persistOnMainThread() {
        // A pending delayed persist is dropped first, so the same draft is not written twice.
        persistDraftRunnable?.let { mainHandler.removeCallbacks(it) }
        persistDraftRunnable = null
        persistVelriToDraft()
    }

    fun hideOverlaysAfterHomeOrSystemUi() {
        hideAllOverlays()
    }

    // ---- adding controls ----------------------------------------------------------------------

    private fun windowParams(width: Int, height: Int): WindowManager.LayoutParams {
        // Windows are not focusable, so the game keeps key focus. TOP or START makes x and y count
        // from the top-left corner.
        val params = WindowManager.LayoutParams(
            width, height,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT,
        )
        params.gravity = Gravity.TOP or Gravity.START
        return params
    }

    private fun addControlWindow(id: String, view: View, x: Float, y: Float, size: Int) {
        val params = windowParams(size, size)
        // x and y are the centre: for example, size 240 at (500, 300) puts the window's corner at
        // (380, 180).
        params.x = (x - size / 2f).toInt()
        params.y = (y - size / 2f).toInt()
        windowManager.addView(view, params)
        overlays[id] = view
        dirty = true
    }

    /** Adds a stick of the given type centred on (x, y); returns its id. */
    fun createDefaultJoystick(id: String, x: Float, y: Float, type: String): String {
        // Without a game, nothing is added and the empty string is returned in place of an id.
        val pkg = currentGamePackage ?: return ""
        // A new stick shows "?" until L3 or R3 assigns it a side, and it is counted under "?".
        val view = JoystickView(context, id, JOYSTICK_SIZE, "?", type, 5)
        view.windowManager = windowManager
        view.onKey = OverlayInputHandler(this, 7)
        view.setMenuOpen(menuOpen)
        addControlWindow(id, view, x, y, JOYSTICK_SIZE)
        counterTracker.addStick(pkg, "?", "?")
        return id
    }

    /** Adds a button centred on (x, y), unless the game already has the maximum of buttons. */
    fun addOverlay(type: ControlType, x: Float, y: Float, size: Int, options: JoystickConfig, id: String) {
        val pkg = currentGamePackage ?: return
        // At the limit the button is only logged, and no window is added.
        if (!counterTracker.canAddButton(pkg)) {
            Log.w(TAG, "addOverlay: button limit reached for $pkg")
            return
        }
        val text = options.text
        // An explicit button type wins; otherwise the label text is parsed, and unknown text gives
        // null.
        val view = OverlayButton(context, id, size, text, options.buttonType ?: parseButton(text))
        // Focus needs both the FOCUS_BUTTON control type and the isFocusable flag.
        view.focusable = type == ControlType.FOCUS_BUTTON && options.isFocusable
        view.clickAction = options.onClick
        view.onKey = OverlayInputHandler(this, 1)
        view.onFocusChanged = options.onFocusChanged
        view.windowManager = windowManager
        view.setMenuOpen(menuOpen)
        addControlWindow(id, view, x, y, size)
        counterTracker.addButton(pkg)
    }

    /** Adds a swipe control whose two points sit [distance] apart around (x, y); returns its id. */
    fun addSwipeButton(
        x: Float, y: Float, size: Int, distance: Float, text: String?, buttonType: ButtonType?,
        onStart: Any?, onEnd: Any?, style: Any?, extra: Any?,
    ): String {
        // The id comes from the clock. The window covers the whole screen and both points are
        // drawn inside it. Swipes are not counted in counterTracker.
        val id = "swipe_" + System.currentTimeMillis()
        val view = SwipeButtonView(context, id, x, y, size, distance, text, buttonType)
        view.windowManager = windowManager
        view.onKey = OverlayInputHandler(this, 1)
        view.setMenuOpen(menuOpen)
        val params = windowParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        windowManager.addView(view, params)
        overlays[id] = view
        dirty = true
        return id
    }

    // ---- profiles and saving -------------------------------------------------------------------

    /** True when the screen holds a control that can be saved. */
    fun hasInvalidOverlay(): Boolean = overlays.keys.any { !isNonSavableOverlay(it) }

    // The repository's slot queries are keyed by the pad address (their SQL binds it as deviceAddress).
    suspend fun findFreeProfileId(): Int? {
        // Without a pad, slot 1 is returned. For example, with slots 1 and 2 used the answer is 3;
        // with all ten used it is null.
        val device = deviceAddress ?: return 1
        val used = profileRepository.getSlotUsageMap(device)
        return (1..MAX_SLOTS).firstOrNull { used[it] != true }
    }

    suspend fun areAllSlotsEnabled(): Boolean = findFreeProfileId() == null

    /**
     * Falls back from the current profile to the lowest free slot, then to 1.
     */
    suspend fun determineProfileId(mode: Int): Int = currentProfileId ?: findFreeProfileId() ?: 1

    suspend fun isProfileSaved(profileId: Int): Boolean {
        // Without a pad, no slot counts as saved.
        val device = deviceAddress ?: return false
        return profileRepository.isSlotUsed(profileId, device)
    }

    suspend fun layoutDiffersFromCommittedProfile(profileId: Int, device: String, ignore: Set<String>): Boolean {
        // True as soon as a savable control is on screen or the slot already has saved rows for
        // the pad.
        return hasInvalidOverlay() || profileRepository.hasSavedMappings(profileId, device)
    }

    /** An auto-save with no profile linked to the game must not take a slot when all are used. */
    suspend fun shouldBlockImplicitTouchProfile(): Boolean = currentProfileId == null && areAllSlotsEnabled()

    /** Commits the on-screen layout to [profileId]; [cartridgeId] 1 also checks the saved state. */
    suspend fun commitVelriTo(profileId: Int, cartridgeId: Int): Boolean {
        val device = deviceAddress ?: return false
        // The rows are built on the main thread because they read the views' window positions.
        val entities = withContext(Dispatchers.Main) { buildMappingEntities(profileId, device) }
        // The profile becomes current before the save, and stays current even when the save fails.
        currentProfileId = profileId
        // The full overload takes the game, slot, pad, uuid, fold state and rows.
        val saved = commitVelriTo(currentGamePackage, null, profileId, device, getDeviceUuid(), detectFoldState(), entities, cartridgeId)
        // The screen now holds the saved layout: nothing left for a draft at focus-out.
        if (saved) withContext(Dispatchers.Main) { notifyOverlaysChanged() }
        return saved
    }

    private fun buildMappingEntities(profileId: Int, device: String): List<OverlayMappingEntity> {
        // Positions are stored both as fractions of the real display and in pixels, together with
        // the fold state.
        val width = getRealWidth().toFloat()
        val height = getRealHeight().toFloat()
        val fold = detectFoldState()
        val result = ArrayList<OverlayMappingEntity>()
        for ((id, view) in overlays) {
            if (isNonSavableOverlay(id)) continue
            val params = view.layoutParams as? WindowManager.LayoutParams
            // The layout size is preferred. MATCH_PARENT is −1, so a swipe window falls back to
            // its view size.
            val w = params?.width?.takeIf { it > 0 } ?: view.width
            val h = params?.height?.takeIf { it > 0 } ?: view.height
            // A button with window corner (380, 180) and size 240 on a 1080×2400 display has its
            // centre at (500, 300), stored as fractions 0.463 and 0.125.
            val cx = (params?.x ?: 0) + w / 2f
            val cy = (params?.y ?: 0) + h / 2f
            val entity = when (view) {
                is OverlayButton -> OverlayMappingEntity(
                    0, profileId, device, getDeviceUuid(), id, "BUTTON", cx / width, cy / height, cx, cy,
                    view.imageSize, view.alpha, true, view.text, view.buttonType?.name, null, 1f, 0f, null,
                    null, null, null, null, null, null, null, params?.x?.toFloat(), params?.y?.toFloat(), w, h, fold,
                )
                is JoystickView -> OverlayMappingEntity(
                    0, profileId, device, getDeviceUuid(), id, "JOYSTICK", cx / width, cy / height, cx, cy,
                    view.imageSize, view.alpha, true, view.centerText, null, view.centerText, 1f, 0f, null,
                    view.joystickType, view.speed, null, null, null, null, null, params?.x?.toFloat(), params?.y?.toFloat(), w, h, fold,
                )
                is SwipeButtonView -> {
                    // A swipe is stored by its left point; both points are kept, and the distance
                    // between them is the hypotenuse. For example, (100, 200) and (400, 600) are
                    // 500 apart.
                    val left = view.leftButtonPosition
                    val right = view.rightButtonPosition
                    OverlayMappingEntity(
                        0, profileId, device, getDeviceUuid(), id, "SWIPE", left.first / width, left.second / height, left.first, left.second,
                        view.buttonSize, view.alpha, true, view.text, view.buttonType?.name, null, 1f, 0f, null,
                        null, null, left.first, left.second, right.first, right.second,
                        Math.hypot((right.first - left.first).toDouble(), (right.second - left.second).toDouble()).toFloat(),
                        0f, 0f, w, h, fold,
                    )
                }
                else -> null
            }
            if (entity != null) result.add(entity)
        }
        return result
    }

    /** Collects the on-screen mapping and sends it to the input system for [profileId], in place of the slot's earlier keys. */
    suspend fun setupTouchProfileForDevice(profileId: Int, device: String, skipButtons: Set<String>, skipSticks: Set<String>) {
        @Suppress("UNCHECKED_CAST")
        val collected = withContext(Dispatchers.Main) {
            // The collector runs on the main thread because it reads the views, and returns button
            // points, swipe point pairs and stick mappings.
            MappingCollector(this@OverlayManager, overlays, profileSettingsViews, null).invokeSuspend(Unit)
        } as Triple<Map<ButtonType, Pair<Float, Float>>, Map<ButtonType, Pair<Pair<Float, Float>, Pair<Float, Float>>>, List<JoystickMapping>>
        // The slot is reset first, so the earlier keys go before buttons, swipes and sticks are
        // sent in that order.
        resetTouchProfileForDevice(profileId, device)
        sendButtonPositions(profileId, collected.first)
        sendSwipePositions(profileId, collected.second)
        sendAnalogAxes(profileId, collected.third)
        val size = getRealDisplaySize()
        // Landscape only when width exceeds height; a square display counts as portrait.
        displayBridge.remoteService.setRemapGamepadToTouchLandscape(profileId, size.x > size.y)
        Log.d(TAG, "setupTouchProfileForDevice: profileId=$profileId device=$device sent to InputManager")
    }

    /** Sends each button's normalized touch point for [profileId]. */
    suspend fun sendButtonPositions(profileId: Int, buttons: Map<ButtonType, Pair<Float, Float>>) {
        for ((button, pos) in buttons) {
            // Each button is sent under its key code with its point.
            displayBridge.remoteService.setFloatPair(profileId, button.keyCode, pos.first, pos.second, true)
        }
    }

    /** Sends each swipe button's start and end points for [profileId]. */
    suspend fun sendSwipePositions(profileId: Int, swipes: Map<ButtonType, Pair<Pair<Float, Float>, Pair<Float, Float>>>) {
        for ((button, points) in swipes) {
            // Each swipe is sent under its key code with start x, start y, end x and end y.
            displayBridge.remoteService.setFloatQuad(profileId, button.keyCode, points.first.first, points.first.second, points.second.first, points.second.second, true)
        }
    }

    /** Sends each stick's centre and radius for [profileId]. */
    suspend fun sendAnalogAxes(profileId: Int, sticks: List<JoystickMapping>) {
        for (stick in sticks) {
            // Sticks are sent by stick index with centre and radius.
            displayBridge.remoteService.setFloatTriple(profileId, stick.stickIndex, stick.x, stick.y, stick.radius, true)
        }
    }

    /** Releases (0) or selects the touch profile the input system applies for the gamepad [address]. */
    suspend fun setTouchProfile(profileId: Int, address: String) {
        displayBridge.sendRequest(profileId, address)
    }

    /** Binds the pad to the current profile's touch slot when that profile is saved for it; an open menu keeps the pad released. */
    suspend fun bindSavedProfile() {
        val device = getDeviceAddress() ?: return
        val profileId = currentProfileId ?: return
        // An open menu leaves the pad released. Otherwise binding happens only when the slot is
        // saved for this pad.
        if (!menuOpen && withContext(Dispatchers.IO) { isProfileSaved(profileId) }) updateDeviceToGamepadToTouchProfile(profileId, device)
    }

    suspend fun clearTouchProfileForDevice(profileId: Int, address: String) {
        displayBridge.sendRequest(profileId, address)
    }

    suspend fun resetTouchProfileForDevice(profileId: Int, address: String) {
        // Runs kind 3 of the profile operation on the bridge for the slot; the address is not
        // passed on.
        app.remote.GamepadProfileOp(3, displayBridge, profileId).run()
    }

    suspend fun queryWithDefaultFlag(profileId: Int, device: String, extra: Any?, saveLastUsed: Boolean) {
        // Only the current profile id is changed here.
        currentProfileId = profileId
    }

    /** The panel's load: slot [profileId] becomes the current profile (also in open panels) and its saved layout is put on screen. */
    suspend fun performOverlayOperation(profileId: Int) {
        // Set on the main thread because it updates the open panels' views.
        withContext(Dispatchers.Main) { setCurrentProfileId(profileId) }
        // Without a pad, the id is still changed but no layout is restored.
        restoreOverlays(deviceAddress ?: return)
    }

    fun setCurrentProfileId(profileId: Int) {
        currentProfileId = profileId
        // Every open panel is told the new slot, so its list marks the same profile.
        for (view in profileSettingsViews.values) view.updateCurrentProfileId(profileId)
    }

    suspend fun fetchProfileName(profileId: Int): String {
        val name = deviceAddress?.let { profileRepository.getProfileNameByAddress(profileId, it) }
        // A missing or blank name gives the default label with the slot number.
        return if (name.isNullOrBlank()) context.getString(com.samsung.android.game.honeyplayplus.R.string.overlay_default_profile_name, profileId) else name
    }

    /** Whether slot [profileId] holds a saved layout for the current game. */
    suspend fun saveProfile(profileId: Int): Boolean = isProfileSaved(profileId)

    /** The ids of the controls saved in slot [profileId], shown under the slot's name. */
    suspend fun loadTopNames(profileId: Int, saved: Boolean): List<String> {
        val device = deviceAddress
        if (!saved || device == null) return emptyList()
        // Up to four labels. A stick's centre text is preferred over the mapped button, and rows
        // with neither are skipped.
        return profileRepository.loadProfiles(profileId, device).orEmpty().mapNotNull { it.centerText ?: it.mappedButton }.take(4)
    }

    /** The connected controllers other than [address]. */
    fun devicesExcludingAddress(address: String): List<ConnectedControllerListItem> =
        connectedPads().filter { !it.address.equals(address, ignoreCase = true) }.map { ConnectedControllerListItem(it.name, it.address) }

    suspend fun buildProfileItems(): List<ProfileItem> {
        val device = deviceAddress ?: return emptyList()
        // All ten slots are built in order. Each one queries the saved state, the name and the
        // labels in turn.
        return (1..MAX_SLOTS).map { id ->
            val saved = saveProfile(id)
            ProfileItem(id, fetchProfileName(id), loadTopNames(id, saved), saved, ProfileClickAction(id, device, this))
        }
    }

    suspend fun updateProfileName(profileId: Int, name: String): Boolean = profileRepository.updateProfileName(profileId, name)

    fun updateProfileList(profiles: List<ProfileItem>) = updateOpenProfileSettingsList(profiles)

    fun updateOpenProfileSettingsList(profiles: List<ProfileItem>) {
        // Each open panel receives the same list.
        for (view in profileSettingsViews.values) view.updateProfiles(profiles)
    }

    /** Shows the profile-settings panel (ShowProfileSettingsCoroutine) on the main thread. */
    fun showProfileSelectDialog(gameName: String, currentSlot: Int, profiles: List<ProfileItem>, controllers: List<ConnectedControllerListItem>, deviceAddress: String) {
        ShowProfileSettingsCoroutine(this, gameName, currentSlot, profiles, controllers, deviceAddress, null).invokeSuspend(Unit)
    }

    /** A full-screen window under the panel that takes the touches meant for the game. */
    fun addTouchBlocker() {
        if (blockerView != null) return
        // Only one blocker exists at a time. Its touch listener returns true and so consumes every
        // touch it gets.
        val blocker = View(context)
        blocker.setOnTouchListener { _, _ -> true }
        windowManager.addView(blocker, windowParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT))
        blockerView = blocker
    }

    fun removeProfileSettingsOverlay(key: String) {
        val view = profileSettingsViews.remove(key) ?: return
        overlays.remove(key)
        try {
            windowManager.removeView(view)
        } catch (e: Exception) {
            Log.w(TAG, "removeProfileSettingsOverlay: $key not attached")
        }
        // The blocker goes only when the last panel has closed.
        if (profileSettingsViews.isEmpty()) {
            // Removal errors are ignored, and the field is cleared either way.
            blockerView?.let { try { windowManager.removeView(it) } catch (e: Exception) { } }
            blockerView = null
        }
    }

    fun closeProfileSettings(key: String) = removeProfileSettingsOverlay(key)

    /** A reset of an empty slot: only the message. */
    fun onEmptyProfileReset() {
        postToMainThread(context.getString(com.samsung.android.game.honeyplayplus.R.string.overlay_profile_reset_no_data))
    }

    /** The active slot was reset: fall back to slot 1. */
    fun setDefaultProfile() {
        // Goes through setCurrentProfileId, so open panels also switch to slot 1.
        setCurrentProfileId(1)
    }

    /** Shows the rebuilt slot list after a reset, with the success message. */
    fun expandProfileFields(profiles: List<ProfileItem>) {
        updateOpenProfileSettingsList(profiles)
        postToMainThread(context.getString(com.samsung.android.game.honeyplayplus.R.string.overlay_profile_reset_success))
    }

    /** Opens the profile-settings panel (the menu's option item, OverlayActions kind 1). */
    fun showProfileSettingsOverlay() {
        // The panel opens from a coroutine on the main scope.
        scope.launch { showProfileSettingsPanel() }
    }

    /** Runs a profile job on [dispatcher] (the Java form of `scope.launch(dispatcher) { job.run() }`). */
    fun launchJob(dispatcher: CoroutineDispatcher, job: ProfileRefreshJob) {
        // Jobs launched here belong to scope, so each one fails on its own.
        scope.launch(dispatcher) { job.run() }
    }

    fun launchJob(dispatcher: CoroutineDispatcher, job: ProfileRenameCoroutine) {
        scope.launch(dispatcher) { job.run() }
    }

    fun launchJob(dispatcher: CoroutineDispatcher, job: OverlayDataSaveJob) {
        // The job object itself is the coroutine block.
        scope.launch(dispatcher, block = job)
    }

    fun launchJob(dispatcher: CoroutineDispatcher, job: OverlayStateJob) {
        scope.launch(dispatcher) { job.run() }
    }

    /** Re-creates the controls saved in the current profile for [device]. */
    suspend fun restoreOverlays(device: String) {
        // Without a current profile nothing is restored.
        val profileId = currentProfileId ?: return
        val rows = profileRepository.loadProfiles(profileId, device).orEmpty()
        // Rows are read on the caller's dispatcher and applied on the main thread, with the newest
        // menu and the current menu state.
        withContext(Dispatchers.Main) {
            val key = menuId
            ApplyOverlayMappings(this@OverlayManager, rows, key?.let { overlays[it] }, key, menuOpen, null).invokeSuspend(Unit)
        }
    }

    /** Drops the controls on screen before a saved layout is applied (focus buttons go separately). */
    fun syncOverlayState() {
        // Skips the menu, the option button, panels and focusable buttons. The filtered copy lets
        // removeOverlay change the map safely.
        for (id in overlays.keys.filter { !isNonSavableOverlay(it) && !profileSettingsViews.containsKey(it) && (overlays[it] as? OverlayButton)?.focusable != true }) {
            removeOverlay(id)
        }
    }

    /** Re-applies the menu state to every control and redraws them. */
    fun refreshOverlays() {
        updateOverlayMenuState(menuOpen)
        invalidateOverlays()
    }

    fun invalidateOverlays() {
        for (view in overlays.values) view.invalidate()
    }

    /** The on-screen layout now equals the saved one. */
    fun notifyOverlaysChanged() {
        // Clearing dirty here is what stops a draft after a save.
        dirty = false
        invalidateMenuOverlay()
    }

    /** Re-creates one saved control from its row. */
    fun applyMappingEntity(e: OverlayMappingEntity) {
        val pkg = currentGamePackage ?: return
        // An existing control with the same id is removed first, so its count is not added twice.
        if (overlays.containsKey(e.overlayId)) removeOverlay(e.overlayId)
        when (e.overlayType) {
            "JOYSTICK" -> {
                // A row without a speed gets 5, as a new stick does.
                val view = JoystickView(context, e.overlayId, e.size, e.centerText, e.joystickType, e.joystickSpeed ?: 5)
                view.windowManager = windowManager
                view.onKey = OverlayInputHandler(this, 7)
                addControlWindow(e.overlayId, view, e.positionX, e.positionY, e.size)
                counterTracker.addStick(pkg, e.centerText, e.centerText)
            }
            "SWIPE" -> {
                // A row without a distance starts at 200 apart.
                val view = SwipeButtonView(context, e.overlayId, e.positionX, e.positionY, e.size, e.initialDistance ?: 200f, e.centerText, parseButton(e.mappedButton))
                // Saved points override the ones derived from the constructor, and the touch areas
                // are rebuilt from them.
                view.leftX = e.leftButtonX ?: view.leftX
                view.leftY = e.leftButtonY ?: view.leftY
                view.rightX = e.rightButtonX ?: view.rightX
                view.rightY = e.rightButtonY ?: view.rightY
                view.updateTouchAreas()
                view.windowManager = windowManager
                view.onKey = OverlayInputHandler(this, 1)
                // Unlike buttons and sticks, a restored swipe gets a delete callback (kind 3) and
                // changes no count.
                view.setDeleteCallback(OverlayCallback(3, e.overlayId, this))
                windowManager.addView(view, windowParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT))
                overlays[e.overlayId] = view
            }
            else -> {
                val view = OverlayButton(context, e.overlayId, e.size, e.centerText, parseButton(e.mappedButton))
                view.windowManager = windowManager
                view.onKey = OverlayInputHandler(this, 1)
                addControlWindow(e.overlayId, view, e.positionX, e.positionY, e.size)
                counterTracker.addButton(pkg)
            }
        }
    }

    // ---- messages -----------------------------------------------------------------------------

    fun postToMainThread(message: String) {
        // Posted as kind 1 with the message, so callers on any thread can use it.
        mainHandler.post(OverlayActionRunnable(1, message, this))
    }

    fun clearToastQueue() {
        // Drops every waiting message and closes the one on screen.
        pendingCommands.clear()
        activeToast?.dismiss()
        activeToast = null
    }

    /**
     * Shows the first queued message in an overlay toast window for its time, 100 dp above the
     * bottom, centred; its dismissal (OverlayActions kind 0) shows the next one.
     */
    fun showNextToast() {
        // One toast at a time; the next one is shown after the dismissal.
        if (activeToast != null) return
        val next = pendingCommands.removeFirstOrNull() ?: return
        val toast = OverlayToastView(context)
        toast.setMessage(next.first)
        toast.setWindowManager(windowManager)
        toast.setOnDismissListener(OverlayActions(this, 0))
        val params = windowParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Not touchable, so taps pass through to the game.
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        windowManager.addView(toast, params)
        activeToast = toast
        // Recentred after attach; the density turns dp into pixels.
        toast.post(ToastRecenterRunnable(toast, this, context.resources.displayMetrics.density))
        toast.showFor(next.second)
    }

    companion object {
        private const val TAG = "HPP:OverlayManager"
        const val MENU_PREFIX = "integrated_menu_"
        /**
         * Slots run from 1 to 10 in every slot loop and search.
         */
        const val MAX_SLOTS = 10
        /**
         * Used as the size of a new stick's window, in pixels.
         */
        const val JOYSTICK_SIZE = 240
        const val FOCUS_OUT_TIMEOUT_MS = 1000L
        const val MENU_RATIO_X = 0.5f
        const val MENU_RATIO_Y = 0.25f

        @JvmStatic
        fun parseButton(text: String?): ButtonType? {
            // Trims and uppercases, so " a " matches A. Null or unknown text gives null. Kotlin's
            // uppercase() is locale-independent.
            val name = text?.trim()?.uppercase() ?: return null
            return ButtonType.values().firstOrNull { it.name == name }
        }

        /**
         * A null package gives "profile_settings__" followed by the time.
         */
        @JvmStatic
        fun generateOverlayId(pkg: String?): String = "profile_settings_" + (pkg ?: "") + "_" + System.currentTimeMillis()

        @JvmStatic
        suspend fun loadCurrentDeviceProfiles(om: OverlayManager): List<ProfileItem> = om.buildProfileItems()

        /** Selects slot [profileId] for [device] and shows its saved controls. */
        @JvmStatic
        suspend fun dispatchForDevice(profileId: Int, device: String, om: OverlayManager) {
            withContext(Dispatchers.Main) { om.setCurrentProfileId(profileId) }
            om.restoreOverlays(device)
        }

        @JvmStatic
        suspend fun shouldBlockImplicitTouchProfile(om: OverlayManager): Boolean = om.shouldBlockImplicitTouchProfile()

        /** Java form of the profile-panel save: commits the layout to [profileId]. */
        @JvmStatic
        suspend fun commitVelriTo(om: OverlayManager, profileId: Int, quickSave: Int): Boolean = om.commitVelriTo(profileId, quickSave)

        /** Removes every control (not the menu or the panel) from the screen. */
        @JvmStatic
        fun clearOverlays(om: OverlayManager) {
            // Unlike syncOverlayState, this also removes the option button and focusable buttons.
            for (id in om.overlays.keys.filter { !om.isMenuOverlay(it) && !om.profileSettingsViews.containsKey(it) }) om.removeOverlay(id)
        }

        @JvmStatic
        fun postToMainThread(om: OverlayManager, message: String) = om.postToMainThread(message)

        @JvmStatic
        fun showMessage(om: OverlayManager, message: String) = om.postToMainThread(message)
    }
}
