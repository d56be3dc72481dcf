// Stand-in for the device framework's game manager, com.samsung.android.game.SemGameManager
// (loaded by name; SemGameRequester calls requestWithJson(command, jsonParam) by reflection).
// It keeps the device's settings in memory, shared by every instance as on a device: the intro
// video speedy switch and the per-package category hints set by the user.
package com.samsung.android.game

import org.json.JSONObject

class SemGameManager {

    fun requestWithJson(command: String?, jsonParam: String?): String? {
        val param = jsonParam?.let { JSONObject(it) }
        synchronized(lock) {
            return when (command) {
                "get_game_video_speedy" -> JSONObject().put("value_bool_1", videoSpeedy).toString()
                "enable_game_video_speedy" -> {
                    videoSpeedy = param!!.getBoolean("value_bool_1")
                    JSONObject().put("value_bool_1", videoSpeedy).toString()
                }
                "get_feature_version_map" -> JSONObject(featureVersions as Map<*, *>).toString()
                "get_app_category_hint_user_map" -> JSONObject(userHints as Map<*, *>).toString()
                "set_app_category_hint_user" -> {
                    userHints[param!!.getString("package_name")] = param.getInt("category")
                    JSONObject(userHints as Map<*, *>).toString()
                }
                "clear_app_category_hint_user" -> {
                    userHints.remove(param!!.getString("package_name"))
                    JSONObject(userHints as Map<*, *>).toString()
                }
                else -> null
            }
        }
    }

    companion object {
        private val lock = Any()
        private var videoSpeedy = false
        private val userHints = LinkedHashMap<String, Int>()
        private val featureVersions = LinkedHashMap<String, Int>()

        init { reset() }

        /** The category hint the user set for a package, or -1 (read by the package manager stand-in). */
        @JvmStatic
        fun userCategoryHint(packageName: String): Int = synchronized(lock) { userHints[packageName] ?: -1 }

        /** Back to a fresh device (tests share one class loader): speedy off, no hints, the given category_change version. */
        @JvmStatic
        @JvmOverloads
        fun reset(categoryChangeVersion: Int = 2) = synchronized(lock) {
            videoSpeedy = false
            userHints.clear()
            featureVersions.clear()
            featureVersions["category_change"] = categoryChangeVersion
        }
    }
}
