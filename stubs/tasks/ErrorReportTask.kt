// Stand-in for the profileinstaller library's DeviceProfileWriter result-report lambda: it hands
// the result code and the error to the writer's diagnostics callback.
package tasks

import app.profile3.ProfileAssetSource
import java.io.IOException

class ErrorReportTask(
    private val code: Int,
    private val kind: Int,
    private val source: ProfileAssetSource,
    private val error: IOException,
) : Runnable {
    override fun run() {
        source.callback.onResultReceived(code, error)
    }
}
