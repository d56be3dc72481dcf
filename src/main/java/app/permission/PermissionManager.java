/*
 * Answers whether the app holds its three permissions: the accessibility service,
 * BLUETOOTH_CONNECT and drawing overlays. It asks the system on every call instead of caching the
 * answers. It also stores in shared preferences whether the accessibility request has been shown.
 * shouldShowPermissionNotice combines these four facts into one decision. Each method logs its
 * answer only on eng or userdebug builds.
 */
package app.permission;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.samsung.android.game.honeyplayplus.gamepad.velrito.dialog.DialogDetectionAccessibilityService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PermissionManager {
    /**
     * Used here for system queries and preferences; PermissionDialogClickListener also reads it
     * for the package name.
     */
    public final Context context;

    public PermissionManager(Context context) {
        this.context = context;
    }

    public final boolean isAccessibilityServiceEnabled() {
        ComponentName componentName =
                new ComponentName(this.context, DialogDetectionAccessibilityService.class);
        // Each enabled service appears in the secure setting in this flattened package/class form.
        String serviceId = componentName.flattenToString();

        String stringSetting =
                Settings.Secure.getString(
                                this.context.getContentResolver(),
                                "enabled_accessibility_services");
        // A missing setting, meaning no service is enabled, becomes empty so the check below
        // returns false.
        if (stringSetting == null) {
            stringSetting = "";
        }

        // A case-sensitive substring test over the colon-separated service list.
        boolean isEnabled = StringsKt.contains(stringSetting, serviceId, false);
        String msg =
                "hasAccessibilityPermission: " + isEnabled;

        String buildType = Build.TYPE;
        boolean ok = false;
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug")))
            ok = true;
        if (ok) {
            Log.d("HPP:".concat("PermissionManager"), msg);
        }
        return isEnabled;
    }

    public final boolean hasBluetoothPermission() {
        int result =
                ContextCompat.checkSelfPermission(
                        this.context, "android.permission.BLUETOOTH_CONNECT");
        // 0 is PackageManager.PERMISSION_GRANTED.
        boolean isGranted = result == 0;

        String msg = "hasBluetoothPermission: " + isGranted;
        String buildType = Build.TYPE;
        boolean ok = buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"));
        if (ok)
            Log.d("HPP:".concat("PermissionManager"), msg);
        return isGranted;
    }

    public final boolean hasOverlayPermission() {
        boolean hasOverlayPermission = Settings.canDrawOverlays(this.context);

        String msg = "hasOverlayPermission: " + hasOverlayPermission;
        String buildType = Build.TYPE;
        boolean ok = buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"));
        if (ok) {
            Log.d("HPP:".concat("PermissionManager"), msg);
        }

        return hasOverlayPermission;
    }

    public final void markAccessibilityRequestShown() {
        // Mode 0 is MODE_PRIVATE. apply writes in the background, but later reads in this process
        // see the new value at once.
        this.context.getSharedPreferences("permission_prefs", 0)
                .edit()
                .putBoolean("accessibility_request_shown", true)
                .apply();

        String msg = "setAccessibilityRequestShown: marked as shown";
        String buildType = Build.TYPE;
        boolean ok = buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"));
        if (ok) {
            Log.d("HPP:".concat("PermissionManager"), msg);
        }
    }

    public final boolean shouldShowPermissionNotice() {
        boolean hasBluetooth = hasBluetoothPermission();
        boolean hasOverlay = hasOverlayPermission();
        boolean hasAccessibility = isAccessibilityServiceEnabled();
        Context context = this.context;
        SharedPreferences prefs = context.getSharedPreferences("permission_prefs", 0);
        boolean hasShownAccessibilityRequest =
                prefs.getBoolean("accessibility_request_shown", false);

        String requestMsg =
                "hasShownAccessibilityRequest: " + hasShownAccessibilityRequest;
        String buildType = Build.TYPE;
        boolean ok = buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"));
        if (ok) {
            Log.d("HPP:".concat("PermissionManager"), requestMsg);
        }
        // A missing Bluetooth or overlay permission always shows the notice. With both granted, it
        // shows only while accessibility is off and its request has not yet been shown. Example:
        // bluetooth=true, overlay=true, a11y=false, shown=false gives true; the same with
        // shown=true gives false.
        boolean shouldShow =
                (!hasBluetooth || !hasOverlay)
                        || (hasBluetooth && hasOverlay && !hasAccessibility && !hasShownAccessibilityRequest);

        String msg = "shouldShowPermissionNotice: bluetooth=" + hasBluetooth + " overlay=" + hasOverlay + " a11y=" + hasAccessibility + " shown=" + hasShownAccessibilityRequest + " => " + shouldShow;
        boolean ok2 = buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"));
        if (ok2) {
            Log.d("HPP:".concat("PermissionManager"), msg);
        }
        return shouldShow;
    }
}
