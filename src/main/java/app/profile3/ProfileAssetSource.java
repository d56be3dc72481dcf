/*
 * Holds what is needed to read a profile asset: an executor and a diagnostics callback for
 * reporting, the profile name and a file. openAssetStream opens a named asset through its file
 * descriptor. reportError delivers a result code and its exception to the callback on the
 * executor.
 */
package app.profile3;

import android.content.res.AssetManager;

import androidx.profileinstaller.ProfileInstaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ProfileAssetSource {
	public byte[] buffer;
	public InstallOperation[] profileOps;
	public final String profileName;
	public final ProfileInstaller.DiagnosticsCallback callback;
	public final Executor executor;
	public boolean loaded = false;
	public final File file;
	
	public ProfileAssetSource(final AssetManager assetManager, final Executor executor,
							  final ProfileInstaller.DiagnosticsCallback installCallback, final String profileName,
							  final File file) {
		this.executor = executor;
		this.callback = installCallback;
		this.profileName = profileName;
		this.file = file;
	}
	
	// Returns null when the asset cannot be opened; a compressed asset is reported to the callback.
	public final FileInputStream openAssetStream(final AssetManager assetManager, final String s) throws IOException {
		try {
			// openFd works only for assets stored uncompressed in the APK. A compressed asset
			// fails with a FileNotFoundException whose message mentions compression.
			return assetManager.openFd(s).createInputStream();
		} catch (final FileNotFoundException ex) {
			String message;
			// The message check separates a compressed asset, which is reported as a diagnostic,
			// from a missing one; the caller gets null in both cases.
			if ((message = ex.getMessage()) != null && message.contains("compressed")) {
				this.callback.onDiagnosticReceived(ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED, null);
			}
			return null;
		}
	}
	
	public final void reportError(final int n, final IOException ex) {
		// The callback runs on whatever thread the executor picks, not necessarily the caller's
		// thread.
		executor.execute(() -> this.callback.onResultReceived(n, ex));
	}
}
