/*
 * Holds the overlay and background pager of the full-screen reticle preview. Both must be set
 * before they are first read.
 */
package app.work

import androidx.viewpager2.widget.ViewPager2
import com.samsung.android.game.honeyplayplus.aim.ui.ReticleOverlayView

/** Views of activity_reticle_fullscreen_preview. */
class ReticlePreviewBinding {
    lateinit var overlayView: ReticleOverlayView
    lateinit var backgroundPager: ViewPager2
}
