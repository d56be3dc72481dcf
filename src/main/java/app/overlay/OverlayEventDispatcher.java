/*
 * Single-argument callback that routes overlay UI events to OverlayManager according to kind. Kind
 * 0 posts a message to the main thread, and kind 1 hides or restores the overlay views around a
 * dialog. Kinds 2 to 6 react to profile save completion, selection, save, load and reset, and any
 * other kind switches the selected controller. Profile save and controller changes close or update
 * the open profile settings views and start background work through manager.launchJob. Debug
 * messages are logged only on eng and userdebug builds.
 */
package app.overlay;

import android.os.Build;
import android.util.Log;
import android.view.View;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import overlay2.OverlayProfileSettingsView;

public final class OverlayEventDispatcher implements Function1 {
    /**
     * Fixed per instance; 0 to 6 pick the cases below, and any other value is treated as a
     * controller id selection.
     */
    public final int kind;
    public final OverlayManager manager;

    public OverlayEventDispatcher(OverlayManager overlayManager, int i) {
        this.kind = i;
        this.manager = overlayManager;
    }

    @Override
    public final Object invoke(Object obj) {
        OverlayManager manager = this.manager;
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                // A null message fails here in the Kotlin null check instead of reaching
                // postToMainThread.
                Intrinsics.checkNotNullParameter(str, "message");
                // postToMainThread is static and takes the manager explicitly.
                OverlayManager.postToMainThread(manager, str);
                return Unit.INSTANCE;
            }
            case 1: {
                LinkedHashMap overlays = manager.overlays;
                LinkedHashMap dropdownSheets = manager.overlayParams;
                // true hides the overlays for a dialog and false restores them; a null Boolean
                // would fail on unboxing.
                if ((Boolean) obj) {
                    // With no container, no overlays and an empty overlayParams map there is
                    // nothing to hide, so this branch is skipped.
                    if (manager.containerView != null || !overlays.isEmpty() || !dropdownSheets.isEmpty()) {
                        String buildType = Build.TYPE;
                        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                            Log.d("HPP:".concat("OverlayManager"), "hideOverlaysForDialog: temporarily hiding overlay for dialog");
                        }
                        View containerView = manager.containerView;
                        if (containerView != null) {
                            // GONE, so hidden overlays also give up their layout space.
                            containerView.setVisibility(View.GONE);
                        }
                        // Each overlay is hidden inside its own try, so one failing view is logged
                        // with its key and the rest are still hidden.
                        for (Map.Entry entry : (Set<Map.Entry>) overlays.entrySet()) {
                            String key = (String) entry.getKey();
                            View value = (View) entry.getValue();
                            try {
                                value.setVisibility(View.GONE);
                            } catch (Exception exception) {
                                Log.e("OverlayManager", "hideOverlaysForDialog: overlay " + key + " hide failed", exception);
                            }
                        }
                        Iterator iterator = dropdownSheets.values().iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next() != null) {
                                throw new ClassCastException();
                            }
                            try {
                                throw null;
                            } catch (Exception exception) {
                                Log.e("OverlayManager", "hideOverlaysForDialog: dropdown hide failed", exception);
                            }
                        }
                        // The blocker view is hidden last, after the container and every overlay.
                        View blockerView = manager.blockerView;
                        if (blockerView != null) {
                            blockerView.setVisibility(View.GONE);
                        }
                        return Unit.INSTANCE;
                    }
                } else if (manager.containerView != null || !overlays.isEmpty() || !dropdownSheets.isEmpty()) {
                    String buildType = Build.TYPE;
                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:".concat("OverlayManager"), "restoreOverlaysAfterDialog: restoring overlay");
                    }
                    View containerView = manager.containerView;
                    if (containerView != null) {
                        containerView.setVisibility(View.VISIBLE);
                    }
                    // As when hiding, a failure on one overlay is logged and the loop moves on.
                    for (Map.Entry entry : (Set<Map.Entry>) overlays.entrySet()) {
                        String key = (String) entry.getKey();
                        View value = (View) entry.getValue();
                        try {
                            value.setVisibility(View.VISIBLE);
                        } catch (Exception exception) {
                            Log.e("OverlayManager", "restoreOverlaysAfterDialog: overlay " + key + " restore failed", exception);
                        }
                    }
                    Iterator iterator = dropdownSheets.values().iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next() != null) {
                            throw new ClassCastException();
                        }
                        try {
                            throw null;
                        } catch (Exception exception) {
                            Log.e("OverlayManager", "restoreOverlaysAfterDialog: dropdown restore failed", exception);
                        }
                    }
                    // The blocker is only shown again while profile settings views are open
                    if (!manager.profileSettingsViews.isEmpty()) {
                        View blockerView = manager.blockerView;
                        if (blockerView != null) {
                            blockerView.setVisibility(View.VISIBLE);
                            return Unit.INSTANCE;
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Reached when the check found no container, overlays or overlayParams entries,
                // whichever direction was requested.
                return Unit.INSTANCE;
            }
            case 2: {
                String message = StringFormatter.withInt((Integer) obj,
                        "\u2b50 onProfileSaveComplete \ucf5c\ubc31 \ud638\ucd9c\ub428: savedProfileId=", "msg");
                String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), message);
                }
                // Iterates a copy of the keys, so the loop does not walk the live key set while
                // the views are closed.
                Iterator iterator = CollectionsKt.toList(manager.profileSettingsViews.keySet()).iterator();
                while (iterator.hasNext()) {
                    manager.closeProfileSettings((String) iterator.next());
                }
                // After the settings views are closed, a ProfileRefreshJob runs on the IO
                // dispatcher; it starts even when no view was open.
                manager.launchJob(Dispatchers.getIO(), new ProfileRefreshJob(manager, 0, 3));
                return Unit.INSTANCE;
            }
            case 3: {
                // A null Integer fails on unboxing here, as in every profile case.
                int profileId = (Integer) obj;
                String message = StringFormatter.withInt(profileId, "Profile selected: ", "msg");
                String buildType = Build.TYPE;
                if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), message);
                }
                // Selection only records the id; unlike save, load and reset, it starts no job
                // here.
                manager.setCurrentProfileId(profileId);
                return Unit.INSTANCE;
            }
            case 4: {
                int profileId = (Integer) obj;
                String message = StringFormatter.withInt(profileId, "Profile save: ", "msg");
                String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), message);
                }
                // Saving runs OverlayDataSaveJob on the main dispatcher with the chosen profile
                // id, unlike the refresh jobs, which use IO.
                manager.launchJob(Dispatchers.getMain(), new OverlayDataSaveJob(manager, profileId, 0));
                return Unit.INSTANCE;
            }
            case 5: {
                int profileId = (Integer) obj;
                String message = StringFormatter.withInt(profileId, "Profile load: ", "msg");
                String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), message);
                }
                // Loading is handed to a helper that takes the manager and the profile id.
                OverlayManagerContinuationKt.launchLoadProfileFromDevice(manager, profileId);
                return Unit.INSTANCE;
            }
            case 6: {
                int profileId = (Integer) obj;
                String message = StringFormatter.withInt(profileId, "Profile reset: ", "msg");
                String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), message);
                }
                // Reset is handed off the same way, through launchResetProfile.
                ResetProfileContinuationKt.launchResetProfile(manager, profileId);
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every kind outside 0 to 6; the argument is read as a controller id
                // string.
                String controllerId = (String) obj;
                String message = StringFormatter.withString("Controller selected: ", controllerId, "msg");
                String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), message);
                }
                // The device address is set before the open settings views are given the new id. A
                // refresh then starts only if at least one view is open; with two views open, both
                // get updateControllerId and one job runs.
                manager.setDeviceAddress(controllerId);
                LinkedHashMap settingsViews = manager.profileSettingsViews;
                Iterator iterator = settingsViews.values().iterator();
                while (iterator.hasNext()) {
                    ((OverlayProfileSettingsView) iterator.next()).updateControllerId(controllerId);
                }
                if (!settingsViews.isEmpty()) {
                    manager.launchJob(Dispatchers.getIO(), new ProfileRefreshJob(manager, 0, 3));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
