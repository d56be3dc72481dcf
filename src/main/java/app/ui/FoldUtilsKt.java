/*
 * Classifies the device by screen width for a feature flag and reports the app's version name. All
 * three screen checks return their negative result (null or false) unless
 * FeatureFlags.secondaryFeature is true. The fold checks read smallestScreenWidthDp, so a
 * configuration change can change their result between calls.
 */
package app.ui;

import android.content.Context;

import com.samsung.android.game.honeyplayplus.R;

import app.util.device.FeatureFlags;
import kotlin.jvm.internal.Intrinsics;

public abstract class FoldUtilsKt {
    /**
     * isFoldDevice is tried first, so "FOLD" wins if both checks were ever true. null is returned
     * when the flag is off or the width could not be read.
     */
    public static final String foldState(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        if (((Boolean) FeatureFlags.secondaryFeature.getValue()).booleanValue()) {
            if (isFoldDevice(context)) {
                return "FOLD";
            }
            if (isUnfoldDevice(context)) {
                return "UNFOLD";
            }
            return null;
        }
        return null;
    }

    public static final boolean isUnfoldDevice(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        if (((Boolean) FeatureFlags.secondaryFeature.getValue()).booleanValue()) {
            int deviceType = -1;
            try {
                // A width of 600dp or more gives 0, so isUnfoldDevice returns true. For example,
                // 600dp gives 0 and 411dp gives 5.
                deviceType = context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 0 : 5;
            } catch (Exception e) {
                // keep -1 when the display device type is unavailable
            }
            // A value of -1, left after an exception, matches neither 0 nor 5, so both
            // isUnfoldDevice and isFoldDevice return false.
            if (deviceType == 0) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isFoldDevice(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        if (((Boolean) FeatureFlags.secondaryFeature.getValue()).booleanValue()) {
            int deviceType = -1;
            try {
                // A smallest width below 600dp gives 5, which is the only value that makes this
                // method return true.
                deviceType = context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 0 : 5;
            } catch (Exception e) {
                // keep -1 when the display device type is unavailable
            }
            if (deviceType == 5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the installed package's versionName. It falls back to the R.string.unknown text when
     * versionName is null or when the lookup throws, for example NameNotFoundException.
     */
    public static final String appVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName == null) {
                versionName = context.getString(R.string.unknown);
                Intrinsics.checkNotNullExpressionValue(versionName, "getString(...)");
            }
            return versionName;
        } catch (Exception e) {
            String string = context.getString(R.string.unknown);
            Intrinsics.checkNotNull(string);
            return string;
        }
    }
}
