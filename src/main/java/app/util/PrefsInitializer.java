/*
 * Supplies the SharedPreferences as a Function0, so the store can open them when it first invokes
 * it. Each invoke asks the context for the file named after the package in private mode; for
 * example package a.b gives "a.b_preferences".
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * Opens, on first use, the preferences file that a SharedPrefsStore reads and writes: the app's
 * default preferences file, "<package>_preferences".
 */
public final class PrefsInitializer implements Function0<SharedPreferences> {
    public final Context context;
    public final int kind;
    public final Object owner;

    public PrefsInitializer(Context context, int kind, Object owner) {
        this.context = context;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final SharedPreferences invoke() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
