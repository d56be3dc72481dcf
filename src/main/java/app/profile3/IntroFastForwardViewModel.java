/*
 * On each frame callback it posts a ProfileInstallTask for the stored context to the main looper
 * after a randomized delay. The ProfileInstallerInitializer argument is not kept.
 */
package app.profile3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.overlay.ui.ProfileInstallTask;

import java.util.Random;

public final class IntroFastForwardViewModel implements Choreographer.FrameCallback {
	public final Context context;
	
	public IntroFastForwardViewModel(final ProfileInstallerInitializer profileInstallerInitializer, final Context context) {
		this.context = context;
	}
	
	// Schedules the install task on the main looper after a randomized delay of at least five seconds.
	@Override
	public final void doFrame(final long n) {
		// An async handler's messages are not held back by synchronization barriers on the main
		// looper.
		final Handler async = Handler.createAsync(Looper.getMainLooper());
		// Math.max(1000, 1) is always 1000, so nextInt yields 0 to 999 and the delay falls between
		// 5000 and 5999 ms.
		final int max = Math.max(1000, 1);
		final int nextInt = new Random().nextInt(max);
		final ProfileInstallTask profileInstallTask = new ProfileInstallTask(this.context, 1);
		async.postDelayed(profileInstallTask, nextInt + 5000);
	}
}
