/*
 * One class that carries a kind, a host object and, in one form, an activity. Each role casts host
 * to what it needs. onPermissionGranted acts only for kind 9, with host as a ViewModelStoreOwner.
 * The cache methods treat host as a Context. cacheStream builds its target from getCacheDir and
 * cacheFileName, copies the stream into it and returns the file.
 */
package app.delegate;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.permission.PermissionViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Three roles of one fused class: kind 9 is MainActivity's Bluetooth-permission callback (its
 * result goes to the permission view model); the one-argument form holds the reticle preview
 * activity that a background click finishes; and it is the Lottie network cache that
 * KindDispatcher kind 0 (the network fetch) writes downloads to.
 */
public final class BluetoothPermissionCallback {
  /**
   * Set to 0 by the activity constructor. Only the value 9 makes onPermissionGranted do anything.
   */
  public final int kind;
  public final Object host;
  /**
   * Null in the two-argument form; only the activity constructor fills it, with the same object as
   * host.
   */
  public final Activity activity;

  public BluetoothPermissionCallback(int kind, Object host) {
    this.kind = kind;
    this.host = host;
    this.activity = null;
  }

  public BluetoothPermissionCallback(Activity activity) {
    this.kind = 0;
    this.host = activity;
    this.activity = activity;
  }

  /**
   * Every kind other than 9 is ignored. For kind 9, host must be a ViewModelStoreOwner or the cast
   * throws ClassCastException.
   */
  public final void onPermissionGranted() {
    if (kind == 9) {
      // The main activity's own permission view model (its viewModels() instance, same store and key).
      new ViewModelProvider((ViewModelStoreOwner) host).get(PermissionViewModel.class).onBluetoothPermissionResult(true);
    }
  }

  /** The network cache role (KindDispatcher kind 0): downloads are kept under the host's cache dir. */
  public final File getCacheDir() {
    // host must be a Context here. The directory is created, with its parents, only when it is
    // missing, and the same path is returned either way.
    File dir = new File(((Context) host).getCacheDir(), "lottie_network_cache");
    if (!dir.isDirectory()) {
      dir.mkdirs();
    }
    return dir;
  }

  /** The cache file name of a url: its letters and digits, with the temp or final extension. */
  public static String cacheFileName(String url, GameOverlayManager extension, boolean isTemp) {
    // isTemp picks the temp extension from the helper's method; otherwise its extension field is
    // used.
    String ext = isTemp ? extension.tempExtension() : extension.extension;
    return "lottie_cache_" + url.replaceAll("\\W+", "") + ext;
  }

  /** Writes the stream to the temp cache file of the url and returns that file. */
  public final File cacheStream(String url, InputStream stream, GameOverlayManager extension)
      throws IOException {
    // The name is always built with isTemp true, so the returned file always carries the temp
    // extension.
    File file = new File(getCacheDir(), cacheFileName(url, extension, true));
    try (OutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[1024];
      int read;
      // Copies in 1024-byte chunks until read returns -1.
      while ((read = stream.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
      out.flush();
    } finally {
      // try-with-resources closes the output first, then this finally closes the input, even when
      // a read or write throws.
      stream.close();
    }
    return file;
  }
}
