package com.samsung.android.game.honeyplayplus.main.ui

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import com.samsung.android.game.honeyplayplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The graph activity_main hosts: its start and every action and destination the code navigates by. */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {
    @Navigator.Name("fragment")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun actionsLeadToTheirScreens() {
        val controller = NavController(RuntimeEnvironment.getApplication())
        controller.navigatorProvider.addNavigator(ScreenNavigator())
        controller.setGraph(R.xml.nav_graph)
        assertEquals(R.id.main, controller.currentDestination!!.id)
        val routes = listOf(
            Triple(R.id.main, R.id.action_main_to_gamepad_mapping, R.id.paired_game_pads),
            Triple(R.id.main, R.id.action_main_to_category_change, R.id.category_change),
            Triple(R.id.main, R.id.action_main_to_installed_games, R.id.installedGamesFragment),
            Triple(R.id.main, R.id.action_introfastforward, R.id.introfastforwardFragment),
            Triple(R.id.main, R.id.action_main_to_aim_assist, R.id.aim_assist),
            Triple(R.id.main, R.id.action_main_to_gpu_settings, R.id.gpu_settings),
            Triple(R.id.main, R.id.action_main_to_app_permissions, R.id.app_permissions),
            Triple(R.id.main, R.id.action_main_to_credits, R.id.credits),
            Triple(R.id.main, R.id.permission_notice, R.id.permission_notice),
            Triple(R.id.credits, R.id.action_license, R.id.license),
            Triple(R.id.aim_assist, R.id.action_aim_assist_to_reticle_settings, R.id.reticle_settings),
            Triple(R.id.paired_game_pads, R.id.action_paired_game_pads_to_pad_detail, R.id.pad_detail),
            Triple(R.id.paired_game_pads, R.id.action_paired_game_pads_to_edit_profile, R.id.edit_profile),
        )
        for ((from, action, to) in routes) {
            if (from != R.id.main) controller.navigate(from)
            controller.navigate(action)
            assertEquals(to, controller.currentDestination!!.id)
            controller.popBackStack(R.id.main, false)
        }
    }
}
