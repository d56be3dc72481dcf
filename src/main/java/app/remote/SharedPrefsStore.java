/*
 * Thin wrapper over one SharedPreferences instance, created lazily by PrefsInitializer on first
 * use, with typed read and write helpers keyed by string.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.PrefsInitializer;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsStore {
    public final kotlin.Lazy prefs;

    public SharedPrefsStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        prefs = kotlin.LazyKt.lazy(new PrefsInitializer(context, 1, this));
    }

    public final SharedPreferences getPrefs() {
        // The first call here runs the lazy initializer, and later calls reuse the same instance.
        return (SharedPreferences)prefs.getValue();
    }

    public final int readInt(int defaultValue, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Returns defaultValue when the key is absent.
        return getPrefs().getInt(key, defaultValue);
    }

    public final void writeInt(int value, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        // apply updates memory at once and writes to disk in the background without reporting
        // failure.
        editor.apply();
    }

    public final void writeFloat(String key, float value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putFloat(key, value);
        editor.apply();
    }
}
