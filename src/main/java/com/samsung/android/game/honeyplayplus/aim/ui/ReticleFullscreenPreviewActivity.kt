/*
 * Shows the saved reticle full screen over a swipeable pager of background images. onCreate
 * inflates the layout, finds the overlay and pager views, stores them in a hand-built
 * ReticlePreviewBinding and sets the root as content. It then calls setupPreview, which builds the
 * pager, adapter and auto changer first and then pushes the saved type, color, size, alpha and
 * stroke width into the overlay. The injected repositories are read during onCreate, so they must
 * be filled by then; init registers ActivityCallback as a context-available listener, which the
 * activity dispatches inside super.onCreate. Immersive mode is applied in onCreate and again in
 * each onResume, and onDestroy stops the auto changer if it was built.
 */
package com.samsung.android.game.honeyplayplus.aim.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.work.ProfileItemViews
import app.work.ReticlePreviewBinding
import com.samsung.android.game.honeyplayplus.R
import com.samsung.context.sdk.samsunganalytics.LogBuilders
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics
import dagger.hilt.android.AndroidEntryPoint
import aimassist.BackgroundAutoChangeRepository
import aimassist.ReticleSettingsRepository
import aim.model.BackgroundImage
import javax.inject.Inject
import app.reticle2.BackgroundImageAdapter
import app.reticle.ReticlePageCallbacks
import app.delegate.BluetoothPermissionCallback
import app.reflection.Logger
import app.bridavio.ui.ActivityCallback

@AndroidEntryPoint
class ReticleFullscreenPreviewActivity : AppCompatActivity() {

    /**
     * Read once in setupPreview for the reticle look and the saved background resource id.
     */
    @Inject
    lateinit var reticleSettingsRepository: ReticleSettingsRepository

    /**
     * Asked once at setup whether auto change is on, and also handed to the auto changer.
     */
    @Inject
    lateinit var backgroundAutoChangeRepository: BackgroundAutoChangeRepository

    @JvmField
    var hasInjected = false

    init {
        // Variant 2 fills the two repositories from the graph once the context is available.
        addOnContextAvailableListener(ActivityCallback(this, 2))
    }

    /**
     * Assigned in onCreate before setupPreview runs; both setup methods read its overlay and pager
     * views, so nothing may touch it earlier.
     */
    private lateinit var binding: ReticlePreviewBinding
    lateinit var backgroundImageAdapter: BackgroundImageAdapter
    /**
     * Created only inside setupBackgroundViewPager, so onDestroy has to check isInitialized before
     * using it.
     */
    lateinit var backgroundAutoChanger: ProfileItemViews

    // Resource ids of all selectable background images
    val backgroundImages: IntArray = BackgroundImage.entries.map { it.resId }.toIntArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.i("HPP:ReticleFullscreenPreviewActivity", "onCreate: Setting up fullscreen preview activity")

        // Called before the content is set so the layout can draw behind the system bars.
        enableEdgeToEdge()

        // Inflate the layout XML directly (not using include)
        val fullscreenView = layoutInflater.inflate(R.layout.activity_reticle_fullscreen_preview, null, false)

        // Get views from the inflated layout
        val overlayView = ViewBindings.findChildViewById<ReticleOverlayView>(
            fullscreenView,
            R.id.aim_assist_view_fullscreen
        ) ?: throw NullPointerException(
            "Missing required view with ID: " +
                fullscreenView.resources.getResourceName(R.id.aim_assist_view_fullscreen)
        )
        // As with the overlay lookup, a layout without this id fails here with the resource name
        // in the message, not later with a bare null error.
        val backgroundPager = ViewBindings.findChildViewById<ViewPager2>(
            fullscreenView,
            R.id.vp_fullscreen_background
        ) ?: throw NullPointerException(
            "Missing required view with ID: " +
                fullscreenView.resources.getResourceName(R.id.vp_fullscreen_background)
        )

        // The layout's root element must be a FrameLayout, or this cast throws ClassCastException.
        val rootLayout = fullscreenView as FrameLayout
        // The binding is filled by plain assignment, so both views must be set here before
        // setupPreview reads them.
        binding = ReticlePreviewBinding()
        binding.overlayView = overlayView
        binding.backgroundPager = backgroundPager

        setContentView(rootLayout)

        // Send screen view event for Samsung Analytics
        if (savedInstanceState == null) {
            // Sent only when savedInstanceState is null, so a rotation or other recreation does
            // not log a second screen view.
            val mScreenViewBuilder = LogBuilders.ScreenViewBuilder()
                .setScreenView("GBP_RETICLE_PREVIEW")
            SamsungAnalytics.getInstance().sendLog(mScreenViewBuilder.build())
        }

        // Enable immersive mode
        enableImmersiveMode()

        // Setup preview with current settings from preferences
        setupPreview()

        // Back closes the preview with finish() and sets no result.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * Reads the type, color and background id from one settings object, while size, alpha and
     * stroke width come from their own getters. The pager is built before the overlay is
     * configured.
     */
    private fun setupPreview() {
        val reticleSettings = reticleSettingsRepository.getReticleSettings()
        val reticleSize = reticleSettingsRepository.getReticleSize()
        val alphaValue = reticleSettingsRepository.getReticleAlpha()
        val strokeWidth = reticleSettingsRepository.getReticleStrokeWidth()
        val reticleAimType = reticleSettings.type
        val reticleColor = reticleSettings.color
        val reticleBackground = reticleSettings.backgroundResId

        Logger.log(
            "ReticleFullscreenPreviewActivity",
            "setupPreview: aimType=$reticleAimType, color=$reticleColor, size=$reticleSize, alphaValue=$alphaValue, strokeWidth=$strokeWidth, backgroundResId=$reticleBackground"
        )

        // Setup background ViewPager2
        setupBackgroundViewPager(reticleBackground)

        // Each saved value goes straight into the overlay's matching property or setter, with no
        // conversion in this method.
        binding.overlayView.apply {
            // Set the reticle configuration from preferences
            reticleType = reticleAimType
            color = reticleColor
            setSize(reticleSize)
            setReticleAlpha(alphaValue)
            this.strokeWidth = strokeWidth
        }
    }

    /**
     * Builds the adapter from backgroundImages, attaches it with a click host, the auto changer
     * and a page callback, then jumps to the saved background and starts auto change if it is
     * enabled.
     */
    private fun setupBackgroundViewPager(initialBackgroundId: Int) {
        Logger.log(
            "ReticleFullscreenPreviewActivity",
            "setupBackgroundViewPager: initializing ViewPager2 for fullscreen with circular scrolling"
        )

        // Create adapter
        backgroundImageAdapter = BackgroundImageAdapter(backgroundImages)

        // Setup ViewPager2 for fullscreen display
        binding.backgroundPager.apply {
            // The adapter is attached before setCurrentItem so the pager has items to position on.
            adapter = backgroundImageAdapter

            // Close the preview when a background is clicked
            backgroundImageAdapter.host = BluetoothPermissionCallback(this@ReticleFullscreenPreviewActivity)

            // Setup automatic background changer
            backgroundAutoChanger = ProfileItemViews(this, backgroundImageAdapter, backgroundAutoChangeRepository)

            // Register page change callback: a page swiped to is saved as the background
            registerOnPageChangeCallback(ReticlePageCallbacks(0, this@ReticleFullscreenPreviewActivity))
        }

        // Set initial position based on saved background ID for fullscreen preview
        val initialIndex = if (initialBackgroundId != 0) {
            // indexOf returns -1 for an id not in backgroundImages, which falls back to page 0
            // just as a saved id of 0 does.
            val index = backgroundImages.indexOf(initialBackgroundId)
            if (index >= 0) {
                index
            } else {
                0
            }
        } else {
            0
        }

        // Set ViewPager2 to initial position without smooth scrolling
        val virtualPosition = backgroundImageAdapter.toAdapterPosition(initialIndex)
        // Without smooth scrolling the pager jumps straight to the page. The page callback is
        // already registered, so it is notified of this jump whenever the position differs from
        // the current one.
        binding.backgroundPager.setCurrentItem(virtualPosition, false)
        Logger.log(
            "ReticleFullscreenPreviewActivity",
            "setupBackgroundViewPager: set to initial position $virtualPosition (actual: $initialIndex)"
        )

        // Start auto change based on saved state
        if (backgroundAutoChangeRepository.isAutoChangeEnabled()) {
            // Started only after the initial page is set, so auto change begins from the saved
            // background.
            backgroundAutoChanger.startAutoChange()
            Logger.log(
                "ReticleFullscreenPreviewActivity",
                "setupBackgroundViewPager: started auto change based on saved state"
            )
        }
    }

    /**
     * Nothing is saved here; it only stops the auto changer.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (Build.TYPE == "eng" || Build.TYPE == "userdebug") {
            Log.d("HPP:ReticleFullscreenPreviewActivity", "onDestroy: cleaning up resources")
        }
        // Guards against onCreate having failed before setupBackgroundViewPager created the
        // changer.
        if (::backgroundAutoChanger.isInitialized) {
            backgroundAutoChanger.stopAutoChange()
        }
    }

    /**
     * Runs again on every return to the activity, so the bars are hidden again after the user
     * leaves and comes back.
     */
    override fun onResume() {
        super.onResume()
        // Re-apply immersive mode
        enableImmersiveMode()
    }

    /**
     * Sets the fullscreen and no-limits window flags, sets the cutout mode to short edges and
     * hides the status bar, navigation bar and cutout insets through the insets controller. The
     * cutout details are only logged.
     */
    private fun enableImmersiveMode() {
        Logger.log("ReticleFullscreenPreviewActivity", "enableImmersiveMode: Hiding system UI and extending to cutout area")

        // Debug: Log display cutout information
        val insets = window.decorView.rootWindowInsets
        // rootWindowInsets is null while the decor view is not attached, as in the call from
        // onCreate, so the cutout logging is skipped then.
        val displayCutout = insets?.displayCutout
        Logger.log("ReticleFullscreenPreviewActivity", "enableImmersiveMode: Display cutout info - $displayCutout")

        if (displayCutout != null) {
            Logger.log("ReticleFullscreenPreviewActivity", "enableImmersiveMode: Cutout bounds - ${displayCutout.boundingRects}")
            Logger.log(
                "ReticleFullscreenPreviewActivity",
                "enableImmersiveMode: Safe insets - top:${displayCutout.safeInsetTop}, left:${displayCutout.safeInsetLeft}, right:${displayCutout.safeInsetRight}, bottom:${displayCutout.safeInsetBottom}"
            )
        }

        // Apply immersive flags to extend content behind system bars and cutout
        window.apply {
            // Legacy flags for backward compatibility
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen's normal layout bounds.
            setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

            // Critical: Ensure content extends into cutout area
            val oldMode = attributes.layoutInDisplayCutoutMode
            // SHORT_EDGES lets content render into the cutout area on the short edges of the
            // display.
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            Logger.log(
                "ReticleFullscreenPreviewActivity",
                "enableImmersiveMode: Changed layout cutout mode from $oldMode to ${attributes.layoutInDisplayCutoutMode}"
            )

            // Android 11+ approach: Use WindowInsetsController
            insetsController?.apply {
                // The three inset types are combined with a bitwise or and hidden in a single
                // call.
                hide(android.view.WindowInsets.Type.statusBars() or
                     android.view.WindowInsets.Type.navigationBars() or
                     android.view.WindowInsets.Type.displayCutout())
                // A swipe brings the bars back only briefly, and they then hide again on their
                // own.
                systemBarsBehavior = android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                Logger.log("ReticleFullscreenPreviewActivity", "enableImmersiveMode: Applied WindowInsetsController settings")
            }
        }

        Logger.log("ReticleFullscreenPreviewActivity", "enableImmersiveMode: All immersive settings applied")
    }

}
