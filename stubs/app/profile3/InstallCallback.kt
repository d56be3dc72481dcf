// Stand-in for the profileinstaller library's DiagnosticsCallback as DeviceProfileWriter
// (app.profile3.ProfileAssetSource) uses it.
package app.profile3

interface InstallCallback {
    fun onAssetCompressed()

    fun onResultReceived(code: Int, data: Any?)
}
