/*
 * Reads the background auto-change setting from shared preferences and exposes it as a state flow
 * seeded with that value.
 */
package aimassist

import android.content.Context
import app.remote.SharedPrefsStore
import kotlinx.coroutines.flow.MutableStateFlow

/** Stores whether the preview backgrounds change by themselves (key background_auto_change_enabled). */
class BackgroundAutoChangeRepository(context: Context) {
    @JvmField
    val preferences = SharedPrefsStore(context)

    @JvmField
    val autoChangeEnabledFlow = MutableStateFlow(isAutoChangeEnabled())

    fun isAutoChangeEnabled(): Boolean = preferences.getPrefs().getBoolean("background_auto_change_enabled", false)
}
