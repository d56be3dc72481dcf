package com.samsung.android.game.honeyplayplus.aim.ui

import aim.intent.AimAssistViewModel
import aim.intent.newAimAssistAppRepository
import aim.intent.newGameEventManager
import aim.model.BackgroundImage
import aim.model.ReticleType
import aimassist.AimAssistManager
import aimassist.BackgroundAutoChangeRepository
import aimassist.ReticleSettingsRepository
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.samsung.android.game.honeyplayplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReticleScreensTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val settings = ReticleSettingsRepository(ctx)
    private val auto = BackgroundAutoChangeRepository(ctx)
    private val prefs get() = settings.preferences.getPrefs()

    private fun until(cond: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    /** Hosts the fragment, giving it what the app's injection gives it (repositories, view model). */
    private fun showSettings(): ReticleSettingsFragment {
        val apps = newAimAssistAppRepository(ctx)
        val manager = AimAssistManager(ctx, newGameEventManager(ctx)).also { it.aimAssistAppRepository = apps }
        val vm = AimAssistViewModel(manager, apps, newGameEventManager(ctx), settings)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                (f as ReticleSettingsFragment).reticleSettingsRepository = settings
                f.autoChangeRepository = auto
                f.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + AimAssistViewModel::class.java.canonicalName, vm)
            }
        }, false)
        val fragment = ReticleSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun settings_showTheSavedLook_andDisablePlusMinusAtRangeEnds() {
        settings.saveReticleType(ReticleType.CIRCLE)
        settings.saveReticleSize(150f)
        settings.saveReticleAlpha(1.0f)
        settings.saveReticleStrokeWidth(1f)
        val f = showSettings()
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
    fun settings_stepAndShapeChoice_areSavedAndShownInThePreview() {
        val f = showSettings()
        f.btnSizeDecrease.performClick()
        assertEquals(25f, prefs.getFloat("reticle_size", 0f))
        assertFalse(f.btnSizeDecrease.isEnabled)
        f.btnStrokeIncrease.performClick()
        assertEquals(3f, prefs.getFloat("reticle_stroke_width", 0f))
        f.rvReticleShapes.findViewHolderForAdapterPosition(ReticleType.DOT.ordinal)!!.itemView.performClick()
        assertEquals(ReticleType.DOT.ordinal, prefs.getInt("reticle_type", -1))
        until { f.aimAssistView.reticleType == ReticleType.DOT && f.aimAssistView.sizeMultiplier == 0.5f && f.aimAssistView.strokeWidth == 3f }
    }

    @Test
    fun settings_backgroundChosenIsSaved_andFullscreenButtonOpensThePreview() {
        val f = showSettings()
        f.vpBackgroundImages.setCurrentItem(f.vpBackgroundImages.currentItem + 1, false)
        assertEquals(BackgroundImage.FIELD.resId, prefs.getInt("background_res_id", 0))
        f.btnFullscreenPreview.performClick()
        assertEquals(ReticleFullscreenPreviewActivity::class.java.name,
            shadowOf(f.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun preview_drawsTheSavedReticleOverTheSavedBackground_andSwipeSavesTheBackground() {
        settings.saveReticleType(ReticleType.CROSS)
        settings.saveReticleColor(0xFF0000FF.toInt())
        settings.saveReticleSize(100f)
        settings.saveReticleAlpha(0.5f)
        settings.saveReticleStrokeWidth(3f)
        settings.saveBackgroundResId(BackgroundImage.CITY.resId)
        val controller = Robolectric.buildActivity(ReticleFullscreenPreviewActivity::class.java)
        controller.get().reticleSettingsRepository = settings
        controller.get().backgroundAutoChangeRepository = auto
        val activity = controller.setup().get()

        val overlay = activity.findViewById<ReticleOverlayView>(R.id.aim_assist_view_fullscreen)
        assertEquals(ReticleType.CROSS, overlay.reticleType)
        assertEquals(0xFF0000FF.toInt(), overlay.color)
        assertEquals(2f, overlay.sizeMultiplier)
        assertEquals(0.5f, overlay.alpha)
        assertEquals(3f, overlay.strokeWidth)
        val pager = activity.findViewById<ViewPager2>(R.id.vp_fullscreen_background)
        assertEquals(BackgroundImage.CITY.ordinal, pager.currentItem % BackgroundImage.entries.size)

        pager.setCurrentItem(pager.currentItem + 1, false)
        assertEquals(BackgroundImage.NIGHT.resId, prefs.getInt("background_res_id", 0))
    }
}
