// Stands for the delayed-install lambda of androidx.profileinstaller.ProfileInstallerInitializer
// (profileinstaller; writeInBackground is package-private): writes the app's baseline profile on
// a background thread.
package app.overlay.ui

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.Executors

class ProfileInstallTask(private val context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute { ProfileInstaller.writeProfile(context) }
        executor.shutdown()
    }
}
