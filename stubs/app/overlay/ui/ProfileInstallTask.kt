// Stand-in for the profileinstaller library's delayed-install runnable (ProfileInstallerInitializer
// posts it after the first frames): it writes the app's baseline profile off the main thread.
package app.overlay.ui

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

class ProfileInstallTask(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        Thread { ProfileInstaller.writeProfile(context) }.start()
    }
}
