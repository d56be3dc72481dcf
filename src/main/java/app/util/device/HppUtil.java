/*
 * Provides static device helpers: deleting a file if it exists, reading the One UI version system
 * property, and checking whether the country ISO property equals "CN".
 */
package app.util.device;

import android.os.Build;
import android.os.SemSystemProperties;
import android.util.Log;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class HppUtil {
    private static final String TAG = "HPP:".concat("Util");

    public static void deleteFileIfExists(File file) {
        try {
            if (file.exists()) {
                file.delete();
                Log.i(TAG, "deleteFileIfExisting: the file was deleted successfully: " + file.getAbsolutePath());
            } else if (Build.TYPE != null && (Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug"))) {
                Log.d(TAG, "deleteFileIfExisting: no file to be deleted");
            }
        } catch (Exception e) {
            // Failures such as a SecurityException are logged as warnings and are not rethrown.
            Log.w(TAG, e);
        }
    }

    public static int getOneUiVersion() {
        try {
            // Returns -1 when the property is unset, while an exception gives 0, so callers see
            // two different fallbacks.
            return SemSystemProperties.getInt("ro.build.version.oneui", -1);
        } catch (Exception e) {
            Log.e(TAG, "getOneUiVersion: " + e);
            return 0;
        }
    }

    public static boolean isChinaRegion() {
        String str = SemSystemProperties.get("ro.csc.countryiso_code");
        Intrinsics.checkNotNullExpressionValue(str, "get(...)");
        // The match is exact and case-sensitive; checkNotNull fails if the property read returns
        // null.
        return "CN".equals(str);
    }
}
