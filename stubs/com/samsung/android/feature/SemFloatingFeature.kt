// Stand-in for the maker's com.samsung.android.feature.SemFloatingFeature (the device's floating
// feature table, e.g. SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FOLD): one shared
// instance keeps the features in memory; an unset feature reads as false, as on a device without it.
package com.samsung.android.feature

class SemFloatingFeature private constructor() {
    private val values = java.util.concurrent.ConcurrentHashMap<String, Boolean>()

    fun getBoolean(tag: String): Boolean = values[tag] ?: false

    fun setBoolean(tag: String, value: Boolean) {
        values[tag] = value
    }

    companion object {
        private val instance = SemFloatingFeature()

        @JvmStatic
        fun getInstance(): SemFloatingFeature = instance
    }
}
