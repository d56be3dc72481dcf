/*
 * Handles permission updates for the permission notice screen, with index picking one of six
 * behaviors. Indexes 0 to 2 take a Boolean state, log it on debug builds, store it in a fragment
 * field and refresh the screen. Indexes 3, 4 and any other take a OneShot and act only when take
 * gives a non-null value. Indexes 3 and 4 refresh the screen on a grant and warn on a denial. The
 * last marks notificationGranted on a grant and lets the view model allow app entry whatever the
 * result.
 */
package app.bridavio.ui;

import android.os.Build;
import android.util.Log;

import com.samsung.android.game.honeyplayplus.main.ui.PermissionNoticeFragment;

import app.reflection.Logger;
import app.ui.OneShot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionObserver implements Function1 {
    /**
     * 0 stores the bluetooth state in storageGranted, 1 the overlay state in overlayGranted, 2 the
     * accessibility state in notificationGranted; 3 and 4 handle bluetooth and overlay results;
     * any other value handles the accessibility result.
     */
    public final int index;
    public final PermissionNoticeFragment fragment;

    public PermissionObserver(PermissionNoticeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        int i = this.index;
        // Every branch returns Unit, whatever it did.
        Unit unit = Unit.INSTANCE;
        PermissionNoticeFragment noticeFragment = this.fragment;
        switch (i) {
            case 0:
                Boolean granted = (Boolean) it;
                String message = "setupPermissionViewModelObservers: bluetooth permission state changed to " + granted;
                Intrinsics.checkNotNullParameter(message, "msg");
                String buildType = Build.TYPE;
                // Debug logging only on eng or userdebug builds; a null build type logs nothing.
                if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                    Log.d("HPP:".concat("PermissionNoticeFragment"), message);
                }
                // The message is built first, so a null state is logged as null and then throws
                // here, before the field changes.
                Intrinsics.checkNotNull(granted);
                noticeFragment.storageGranted = granted.booleanValue();
                // The field is set before the refresh so updateUIState reads the new value; cases
                // 1 and 2 keep the same order.
                noticeFragment.updateUIState();
                return unit;
            case 1:
                Boolean granted2 = (Boolean) it;
                String message2 = "setupPermissionViewModelObservers: overlay permission state changed to " + granted2;
                Intrinsics.checkNotNullParameter(message2, "msg");
                String buildType2 = Build.TYPE;
                if (buildType2 != null && (Intrinsics.areEqual(buildType2, "eng") || Intrinsics.areEqual(buildType2, "userdebug"))) {
                    Log.d("HPP:".concat("PermissionNoticeFragment"), message2);
                }
                Intrinsics.checkNotNull(granted2);
                noticeFragment.overlayGranted = granted2.booleanValue();
                noticeFragment.updateUIState();
                return unit;
            case 2:
                Boolean granted3 = (Boolean) it;
                String message3 = "setupPermissionViewModelObservers: accessibility permission state changed to " + granted3;
                Intrinsics.checkNotNullParameter(message3, "msg");
                String buildType3 = Build.TYPE;
                if (buildType3 != null && (Intrinsics.areEqual(buildType3, "eng") || Intrinsics.areEqual(buildType3, "userdebug"))) {
                    Log.d("HPP:".concat("PermissionNoticeFragment"), message3);
                }
                Intrinsics.checkNotNull(granted3);
                noticeFragment.notificationGranted = granted3.booleanValue();
                noticeFragment.updateUIState();
                return unit;
            case 3:
                // Only a non-null result from take is handled; a null leaves the branch doing
                // nothing.
                Boolean bool = (Boolean) ((OneShot) it).take();
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    Logger.lifecycle("PermissionNoticeFragment", "setupPermissionViewModelObservers: received bluetooth permission result " + booleanValue);
                    Logger.lifecycle("PermissionNoticeFragment", "handleBluetoothPermissionResult: granted=" + booleanValue);
                    // A denial only warns and does not refresh the screen.
                    if (booleanValue) {
                        Logger.lifecycle("PermissionNoticeFragment", "handleBluetoothPermissionResult: bluetooth permission granted");
                        noticeFragment.updateUIState();
                    } else {
                        Logger.warn("PermissionNoticeFragment", "handleBluetoothPermissionResult: bluetooth permission denied");
                    }
                }
                return unit;

            case 4:
                Boolean bool2 = (Boolean) ((OneShot) it).take();
                if (bool2 != null) {
                    boolean booleanValue2 = bool2.booleanValue();
                    Logger.lifecycle("PermissionNoticeFragment", "setupPermissionViewModelObservers: received overlay permission result " + booleanValue2);
                    Logger.lifecycle("PermissionNoticeFragment", "handleOverlayPermissionResult: granted=" + booleanValue2);
                    if (booleanValue2) {
                        Logger.lifecycle("PermissionNoticeFragment", "handleOverlayPermissionResult: overlay permission granted");
                        noticeFragment.updateUIState();
                    } else {
                        Logger.warn("PermissionNoticeFragment", "handleOverlayPermissionResult: overlay permission denied");
                    }
                }
                return unit;
            default:
                // The cast requires a OneShot; any other payload throws ClassCastException.
                Boolean bool3 = (Boolean) ((OneShot) it).take();
                if (bool3 != null) {
                    boolean booleanValue3 = bool3.booleanValue();
                    String message4 = "setupPermissionViewModelObservers: received accessibility permission result " + booleanValue3;
                    String buildType4 = Build.TYPE;
                    // Both log lines below reuse this one build-type read, each logging only on
                    // eng or userdebug builds.
                    if (buildType4 != null && (buildType4.equals("eng") || buildType4.equals("userdebug"))) {
                        Log.d("HPP:".concat("PermissionNoticeFragment"), message4);
                    }
                    String entryMessage = "handleAccessibilityPermissionResult: granted=" + booleanValue3 + ", allowing app entry";
                    Intrinsics.checkNotNullParameter(entryMessage, "msg");
                    if (buildType4 != null && (buildType4.equals("eng") || buildType4.equals("userdebug"))) {
                        Log.d("HPP:".concat("PermissionNoticeFragment"), entryMessage);
                    }
                    // Only a grant sets notificationGranted; a denial leaves the field as it was
                    // but still reaches allowAppEntry.
                    if (booleanValue3) {
                        noticeFragment.notificationGranted = true;
                    }
                    // Runs for both true and false, so entry is allowed once any accessibility
                    // result arrives.
                    noticeFragment.getViewModel().allowAppEntry();
                }
                return unit;

        }
    }
}
