package com.samsung.android.game.honeyplayplus.aim.ui

import aim.intent.AimAssistViewModel
import aim.intent.newAimAssistAppRepository
import aim.intent.newGameEventManager
import aim.intent.seedGame
import aimassist.AimAssistManager
import aimassist.ReticleSettingsRepository
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.samsung.android.game.honeyplayplus.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AimAssistFragmentTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val apps = newAimAssistAppRepository(ctx)

    private fun until(cond: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    private fun show(): AimAssistFragment {
        val settings = ReticleSettingsRepository(ctx)
        val manager = AimAssistManager(ctx, newGameEventManager(ctx)).also { it.aimAssistAppRepository = apps }
        val vm = AimAssistViewModel(manager, apps, newGameEventManager(ctx), settings)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                f.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + AimAssistViewModel::class.java.canonicalName, vm)
            }
        }, false)
        val fragment = AimAssistFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun rows(f: AimAssistFragment) = (0 until f.binding.rvGameList.childCount).map { f.binding.rvGameList.getChildAt(it) }
        .map { it.findViewById<TextView>(R.id.tv_app_label).text.toString() to it.findViewById<SwitchCompat>(R.id.sw_aim_enabled) }

    @Test
    fun list_showsGamesByLabelWithTheirSwitches_andASwitchStoresTheFlag() {
        seedGame(ctx, apps, "com.game.b", "Bravo", true)
        seedGame(ctx, apps, "com.game.a", "Alpha", false)
        val f = show()
        until { f.binding.rvGameList.layout(0, 0, 1000, 2000); rows(f).size == 2 }
        assertEquals(listOf("Alpha" to false, "Bravo" to true), rows(f).map { it.first to it.second.isChecked })
        rows(f)[0].second.performClick()
        until { runBlocking(Dispatchers.IO) { apps.isAppEnabled("com.game.a") } }
    }

    @Test
    fun search_filtersTheList_andBackLeavesSearchFirst() {
        seedGame(ctx, apps, "com.game.b", "Bravo", true)
        seedGame(ctx, apps, "com.game.a", "Alpha", false)
        val f = show()
        until { f.binding.rvGameList.layout(0, 0, 1000, 2000); rows(f).size == 2 }
        f.viewModel.handleEvent(aim.intent.SetSearchModeIntent(true))
        until { f.binding.clSearch.visibility == View.VISIBLE }
        f.binding.searchView.setQuery("alp", false)
        until { f.binding.rvGameList.layout(0, 0, 1000, 2000); rows(f).map { it.first } == listOf("Alpha") }
        f.requireActivity().onBackPressedDispatcher.onBackPressed()
        until { f.binding.clSearch.visibility == View.GONE }
        assertTrue(f.isAdded)
    }

    @Test
    fun noGames_showsTheEmptyNotice() {
        val f = show()
        until { f.binding.clNoGamesAvailable.visibility == View.VISIBLE }
    }
}
