/*
 * Drives the reticle screens end to end under Robolectric and checks each result both in the
 * shared preferences and in a preview view. Values are saved through the settings repository
 * before a screen opens, and the settings screen is reached by clicking its row on the aim-assist
 * screen. The fullscreen preview is built from the intent the settings screen fires. The in-game
 * overlay is driven by game-event broadcasts and read back from the shadow window manager. Many
 * steps poll with until, because navigation and view updates finish on later looper turns.
 */
package com.samsung.android.game.honeyplayplus.aim.ui

import aim.model.BackgroundImage
import aim.model.ReticleType
import aimassist.ReticleSettingsRepository
import aim.intent.seedGame
import android.app.CategoryInfoPackageManager
import android.content.Intent
import android.view.WindowManager
import com.samsung.android.game.SemGameManager
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.samsung.android.game.honeyplayplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Reticle settings (from the aim-assist screen's row) and the fullscreen preview (from its button). */
@RunWith(RobolectricTestRunner::class)
class ReticleScreensTest {
    /**
     * Its saves must land in the preferences the screens read when they open, and its reads must
     * see what their clicks wrote; every assertion below depends on that.
     */
    private val settings = ReticleSettingsRepository(app)
    /**
     * A getter rather than a stored value, so each use fetches the preferences again after the
     * screens have written to them.
     */
    private val prefs get() = settings.preferences.getPrefs()

    /**
     * Navigates the way a user would, through the reticle row, and waits for the nav host's
     * primary fragment to become the settings screen; returning earlier would hand back the
     * aim-assist fragment.
     */
    private fun openSettings(): ReticleSettingsFragment {
        val aim = openAimAssist()
        aim.requireView().findViewById<android.view.View>(R.id.cl_reticle_navigation).performClick()
        val host = aim.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        until { host.childFragmentManager.primaryNavigationFragment is ReticleSettingsFragment }
        return host.childFragmentManager.primaryNavigationFragment as ReticleSettingsFragment
    }

    @Test
    fun settings_showTheSavedLook_andDisablePlusMinusAtRangeEnds() {
        // All four values are stored before the screen opens, so what it shows must come from
        // storage. Size 150 shows as multiplier 3, and the later test's size 25 shows as 0.5; both
        // fit size divided by 50. Each value here sits at one end of its range, so one button of
        // each pair is off.
        settings.saveReticleType(ReticleType.CIRCLE)
        settings.saveReticleSize(150f)
        settings.saveReticleAlpha(1.0f)
        settings.saveReticleStrokeWidth(1f)
        val f = openSettings()
        // The preview is filled after the fragment appears, so the test waits for the saved type
        // before reading the other fields.
        until { f.aimAssistView.reticleType == ReticleType.CIRCLE }
        assertEquals(3f, f.aimAssistView.sizeMultiplier)
        assertEquals(f.sliderReticleSize.max, f.sliderReticleSize.progress)
        assertFalse(f.btnSizeIncrease.isEnabled)
        assertTrue(f.btnSizeDecrease.isEnabled)
        assertFalse(f.btnOpacityIncrease.isEnabled)
        assertFalse(f.btnStrokeDecrease.isEnabled)
        assertTrue(f.btnStrokeIncrease.isEnabled)
    }

    @Test
    fun settings_stepsShapeColourAndAutoChange_areSavedAndShownInThePreview() {
        val f = openSettings()
        // One minus step lands on 25, the lower end of the size range, so the same click also
        // disables the minus button.
        f.btnSizeDecrease.performClick()
        assertEquals(25f, prefs.getFloat("reticle_size", 0f))
        assertFalse(f.btnSizeDecrease.isEnabled)
        // One plus step stores 3. The slider callback with progress 3 and fromUser true then
        // stores 4, so slider progress p stands for width p + 1.
        f.btnStrokeIncrease.performClick()
        assertEquals(3f, prefs.getFloat("reticle_stroke_width", 0f))
        shadowOf(f.sliderReticleStroke).onSeekBarChangeListener.onProgressChanged(f.sliderReticleStroke, 3, true) // a user's move
        assertEquals(4f, prefs.getFloat("reticle_stroke_width", 0f))
        f.btnOpacityDecrease.performClick()
        assertTrue(prefs.getFloat("reticle_alpha", 1f) < 1f)
        // The shape list is indexed by ReticleType ordinal, and the choice is stored as that
        // ordinal int.
        f.rvReticleShapes.findViewHolderForAdapterPosition(ReticleType.DOT.ordinal)!!.itemView.performClick()
        assertEquals(ReticleType.DOT.ordinal, prefs.getInt("reticle_type", -1))
        f.rvReticleColors.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The stored colour is read back instead of hard-coded, so the check holds whatever colour
        // sits at list position 1.
        val colour = prefs.getInt("reticle_color", 0)
        // The preview must reflect every step at once: DOT, size 25 as 0.5, stroke 4, the picked
        // colour and an alpha below 1.
        until { f.aimAssistView.reticleType == ReticleType.DOT && f.aimAssistView.sizeMultiplier == 0.5f &&
            f.aimAssistView.strokeWidth == 4f && f.aimAssistView.color == colour && f.aimAssistView.alpha < 1f }
        // The switch's current state is read first so the check holds for either default; clicking
        // the whole container row must flip the repository's value.
        val auto = f.switchAutoChange.isChecked
        f.requireView().findViewById<android.view.View>(R.id.cl_auto_change_container).performClick()
        assertEquals(!auto, f.autoChangeRepository.isAutoChangeEnabled())
    }

    @Test
    fun background_chosenInSettingsOrSwipedInTheFullscreenPreview_isSaved() {
        val f = openSettings()
        // Moving the pager one page on must save the new background at once, without any confirm
        // step.
        f.vpBackgroundImages.setCurrentItem(f.vpBackgroundImages.currentItem + 1, false)
        assertEquals(BackgroundImage.FIELD.resId, prefs.getInt("background_res_id", 0))
        // These saves are made after the settings screen opened; the preview is checked against
        // them, not against what the screen showed.
        settings.saveReticleType(ReticleType.CROSS)
        settings.saveReticleColor(0xFF0000FF.toInt())
        settings.saveReticleAlpha(0.5f)
        settings.saveBackgroundResId(BackgroundImage.CITY.resId)
        f.btnFullscreenPreview.performClick()
        // Robolectric records the started intent instead of launching the activity, so the preview
        // is built from that intent by hand.
        val intent: Intent = shadowOf(f.requireActivity()).nextStartedActivity
        val preview = Robolectric.buildActivity(ReticleFullscreenPreviewActivity::class.java, intent).setup().get()

        val overlay = preview.findViewById<ReticleOverlayView>(R.id.aim_assist_view_fullscreen)
        assertEquals(ReticleType.CROSS, overlay.reticleType)
        assertEquals(0xFF0000FF.toInt(), overlay.color)
        assertEquals(0.5f, overlay.alpha)
        val pager = preview.findViewById<ViewPager2>(R.id.vp_fullscreen_background)
        // Compared modulo the number of backgrounds because the page index can run past that
        // count; only the position within the cycle must match CITY.
        assertEquals(BackgroundImage.CITY.ordinal, pager.currentItem % BackgroundImage.entries.size)
        // The page after CITY must save NIGHT's resource id immediately.
        pager.setCurrentItem(pager.currentItem + 1, false)
        assertEquals(BackgroundImage.NIGHT.resId, prefs.getInt("background_res_id", 0))
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child; the new page
        // may bind on a later turn, hence the wait.
        val pages = pager.getChildAt(0) as RecyclerView
        until { pages.findViewHolderForAdapterPosition(pager.currentItem) != null }
        // Tapping the shown page must close the preview.
        pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
        assertTrue(preview.isFinishing)
    }

    /**
     * Every event names com.game.Alpha, the package seeded as a game in the in-game test.
     */
    private fun gameEvent(type: String) = app.sendBroadcast(Intent("com.samsung.android.game.honeyplayplus.GAME_EVENT")
        .putExtra("type", type).putExtra("pkgName", "com.game.Alpha"))

    @Test
    fun inGame_focusInOfAnAimGameShowsTheSavedReticleOverTheGame_andFocusOutHidesIt() {
        // Resets the game manager and installs the category package manager so the seeded game is
        // the only one known to this test.
        SemGameManager.reset()
        CategoryInfoPackageManager.install(app)
        seedGame(app, graph.aimAssistManager().aimAssistAppRepository, "com.game.Alpha", "Alpha", true)
        settings.saveReticleType(ReticleType.CIRCLE)
        settings.saveReticleAlpha(0.4f)
        // The shadow window manager lists the views added to it, which is how the overlay's
        // appearance and removal are observed.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        gameEvent("GAME_RESUMED")
        until { windows.views.isNotEmpty() }
        // Exactly one view may be added, and it must carry the saved type and alpha.
        val reticle = windows.views.single() as ReticleOverlayView
        assertEquals(ReticleType.CIRCLE, reticle.reticleType)
        assertEquals(0.4f, reticle.alpha)
        gameEvent("GAME_PAUSED")
        // Pausing the game must remove the overlay window again.
        until { windows.views.isEmpty() }
    }
}
