package app.work2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.gpu.downloadGpuDriver
import app.remote.SharedPrefsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class ContextUtils {
    companion object {
        // GPU control panel (GpuWatch) update and download
        private const val GPU_WATCH_PACKAGE_NAME = "com.samsung.gpuwatchapp"

        /**
         * True when the last update check of the GPU control panel app stored result code 2
         * (an update is available in the store).
         */
        @JvmStatic
        fun isGpuWatchUpdateAvailable(context: Context): Boolean {
            val resultCode = SharedPrefsStore(context).readInt(-1, "last_update_check_result_code_$GPU_WATCH_PACKAGE_NAME")
            Log.i("HPP:GpuWatchAppUpdateHelper", "isUpdateAvailable: lastUpdateCheckResultCode=$resultCode")
            return resultCode == 2
        }

        /** For a type 1 device the panel is only offered through its update. */
        @JvmStatic
        fun isGpuControlPanelAvailable(context: Context): Boolean = isGpuWatchUpdateAvailable(context)

        /**
         * Runs onStart, then asks the update server for the GPU control panel download link and
         * downloads and installs it; onSuccess or onFailure then run on the main thread.
         */
        @JvmStatic
        fun startDownload(context: Context, onStart: () -> Unit, onSuccess: () -> Unit, onFailure: () -> Unit) {
            onStart()
            val main = Handler(Looper.getMainLooper())
            CoroutineScope(Dispatchers.IO).launch {
                downloadGpuDriver(context, { main.post { onSuccess() } }, { main.post { onFailure() } })
            }
        }
    }
}
