/*
 * A thin wrapper over one private preferences file. Each getter returns null until its value is
 * written. Only the preferred gamepad has a setter in this class.
 */
package app.gamepad.remap

import android.content.Context
import android.content.SharedPreferences

/**
 * The gamepad remap settings kept on the device: the preferred controller's address, chosen on
 * the paired-gamepads screen, and the profile name last chosen there.
 */
class GamepadRemapPreferences(context: Context) {
    /**
     * Opened once per instance; other instances built on the same context share the same named
     * file.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("gamepad_remap_preferences", Context.MODE_PRIVATE)

    fun getPreferredGamepad(): String? = prefs.getString(KEY_PREFERRED_GAMEPAD, null)

    /**
     * apply updates memory at once and writes to disk in the background. Passing null removes the
     * stored address, so the getter returns null again.
     */
    fun setPreferredGamepad(address: String?) {
        prefs.edit().putString(KEY_PREFERRED_GAMEPAD, address).apply()
    }

    fun getProfileName(): String? = prefs.getString(KEY_PROFILE_NAME, null)

    private companion object {
        const val KEY_PREFERRED_GAMEPAD = "preferred_gamepad"
        const val KEY_PROFILE_NAME = "profile_name"
    }
}
