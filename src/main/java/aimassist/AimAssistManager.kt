/*
 * Shows a crosshair overlay over a focused game and removes it again. showAim checks on the IO
 * dispatcher whether aim assist is on for the package. Then, on the main thread, it loads the
 * saved look into the public look fields, adds a full-screen overlay window once and pushes those
 * fields into the view. hideAimAndClearGame cancels any pending show and removes the window. The
 * look fields are shared: applyReticleOnMain redraws an existing view from whatever they hold, so
 * callers set them first. All window and view work runs on a main-thread scope, and at most one
 * show is pending at a time.
 */
package aimassist

import aim.model.ReticleType
import android.content.Context
import android.graphics.PixelFormat
import android.util.Log
import android.view.WindowManager
import com.samsung.android.game.honeyplayplus.aim.ui.ReticleOverlayView
import coroutine.support.GameEventManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Owner of the in-game reticle: on a game's focus-in it puts a ReticleOverlayView with the reticle
 * look it was given into an overlay window over the game, when aim assist is on for that game; on
 * focus-out it removes it.
 */
class AimAssistManager(private val context: Context, private val gameEventManager: GameEventManager) {

    /**
     * Must be assigned before the first showAim coroutine reaches its check, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aimAssistAppRepository: AimAssistAppRepository

    /**
     * These hold their defaults until takeSavedLook overwrites all five on each show; between
     * shows, setting them and calling applyReticleOnMain changes the drawn look.
     */
    @JvmField var reticleType: ReticleType = ReticleType.CROSS_GAP
    @JvmField var color: Int = ReticleSettingsRepository.DEFAULT_RETICLE_COLOR
    @JvmField var size: Float = ReticleSettingsRepository.DEFAULT_RETICLE_SIZE
    @JvmField var reticleAlpha: Float = ReticleSettingsRepository.DEFAULT_RETICLE_ALPHA
    @JvmField var strokeWidth: Float = ReticleSettingsRepository.DEFAULT_RETICLE_STROKE_WIDTH

    /** The overlay view while it is shown, else null. */
    @JvmField var aimView: ReticleOverlayView? = null

    /** The focused game the reticle is shown for. */
    var currentPackageName: String? = null

    private val scope = CoroutineScope(Dispatchers.Main)
    private var showJob: Job? = null
    private val windowManager: WindowManager
        get() = context.getSystemService(WindowManager::class.java)

    fun showAim(packageName: String) {
        // Cancelling the previous show means a slower enabled-check for an earlier game can no
        // longer add or restyle the overlay after a newer focus-in.
        showJob?.cancel()
        showJob = scope.launch {
            // withContext is cancellable, so a show cancelled during the IO check stops here
            // without touching the window.
            if (!withContext(Dispatchers.IO) { aimAssistAppRepository.isAppEnabled(packageName) }) {
                Log.i(TAG, "showAim: aim assist is off for $packageName")
                return@launch
            }
            currentPackageName = packageName
            takeSavedLook()
            // Reuses a view that is already shown, so a second focus-in before any hide restyles
            // the one window instead of adding another.
            val view = aimView ?: ReticleOverlayView(context).also {
                windowManager.addView(it, overlayParams())
                aimView = it
            }
            applyReticleToView(view)
            Log.i(TAG, "showAim: reticle shown for $packageName")
        }
    }

    fun hideAimAndClearGame() {
        // Cancelling first keeps a pending show from adding the window after this removal.
        showJob?.cancel()
        scope.launch {
            // With no view shown nothing is removed, so a repeated hide only clears the fields.
            aimView?.let { windowManager.removeView(it) }
            aimView = null
            currentPackageName = null
            Log.i(TAG, "hideAimAndClearGame: reticle hidden")
        }
    }

    /**
     * Takes the saved look: the aim-assist view model pushes it only while it lives, and a game's
     * focus-in can start the app cold.
     */
    private fun takeSavedLook() = ReticleSettingsRepository(context).getReticleSettings().let {
        reticleType = it.type; color = it.color; size = it.size; reticleAlpha = it.alphaValue; strokeWidth = it.strokeWidth
    }

    /** Redraws the shown overlay with the fields above, on the main thread. */
    fun applyReticleOnMain(view: ReticleOverlayView) {
        // Posting to the main scope lets this be called from a thread other than the main thread.
        scope.launch { applyReticleToView(view) }
    }

    private fun applyReticleToView(view: ReticleOverlayView) {
        view.reticleType = reticleType
        view.color = color
        view.setSize(size)
        view.setReticleAlpha(reticleAlpha)
        view.strokeWidth = strokeWidth
    }

    /**
     * The window is full-screen, not focusable and not touchable, so keys and touches reach the
     * game below. TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission, and
     * TRANSLUCENT keeps the area around the reticle see-through.
     */
    private fun overlayParams() = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
        PixelFormat.TRANSLUCENT,
    )

    companion object {
        private const val TAG = "HPP:AimAssistManager"
    }
}
