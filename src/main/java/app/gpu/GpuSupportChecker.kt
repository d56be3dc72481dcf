/*
 * Reads the GPU control panel supported type from a c1_2 built on the context and stores it in a
 * shared mutable field. The value is logged only on eng and userdebug builds.
 */
package app.gpu

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.c1_2

object GpuSupportChecker {

    /**
     * Holds -1 until check first stores a value.
     */
    @JvmField
    var gpuControlPanelSupportedType: Int = -1

    suspend fun check(context: Context) {
        val settingsData = c1_2(context)
        // Throws ClassCastException if c() returns a non-Number, and toInt truncates fractional
        // values.
        gpuControlPanelSupportedType = (settingsData.c() as Number).toInt()
        val sb = StringBuilder()
        sb.append("updateGpuControlPanelSupportedType: gpuControlPanelSupportedType=")
        sb.append(gpuControlPanelSupportedType)
        // Debug log only on eng and userdebug builds
        val buildType = Build.TYPE
        if (buildType != null && (buildType == "eng" || buildType == "userdebug")) {
            Log.d("HPP:" + "GpuSettingsDataContainer", sb.toString())
        }
    }
}
