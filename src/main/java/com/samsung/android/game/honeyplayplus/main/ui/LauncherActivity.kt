/*
 * Holds only a const string, inlined wherever Kotlin code uses it.
 */
package com.samsung.android.game.honeyplayplus.main.ui

/** Preference keys of the launch flow. */
object LauncherActivity {
    const val PREF_KEY_REQUEST_UPDATE_COUNT = "request_update_count"
}
