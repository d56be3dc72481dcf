package app.overlay;

import android.os.Build;
import android.util.Log;
import android.view.View;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import app.tasks.SuspendTaskRunner;
import text.MessageBuilder;
import overlay2.OverlayProfileSettingsView;

/**
 * One-argument callback whose behaviour is fixed by kind. 0 posts a message, 1 hides (true) or
 * restores (false) overlays around a dialog, and 2 handles a finished profile save. 3 selects a
 * profile, 4 saves, 5 loads and 6 resets. Any other kind selects a controller.
 */
public final class OverlayEventDispatcher implements m8.b_2 {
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
                n8.k_2.e(str, "message");
                OverlayManager.postToMainThread(manager, str);
                return y7.y_2.a;
            }
            case 1: {
                LinkedHashMap overlays = manager.overlays;
                LinkedHashMap dropdownSheets = manager.overlayParams;
                if ((Boolean) obj) {
                    // Hiding is skipped entirely when there is no container view and both maps are
                    // empty.
                    if (manager.containerView != null || !overlays.isEmpty() || !dropdownSheets.isEmpty()) {
                        String buildType = Build.TYPE;
                        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                            Log.d("HPP:".concat("OverlayManager"), "hideOverlaysForDialog: temporarily hiding overlay for dialog");
                        }
                        View containerView = manager.containerView;
                        if (containerView != null) {
                            // 8 is View.GONE, so hidden overlays also give up their layout space.
                            containerView.setVisibility(8);
                        }
                        for (Map.Entry entry : (Set<Map.Entry>) overlays.entrySet()) {
                            String key = (String) entry.getKey();
                            View value = (View) entry.getValue();
                            // Each view is hidden in its own try, so one failing view does not
                            // stop the rest.
                            try {
                                value.setVisibility(8);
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
                        // The blocker is hidden unconditionally, but restore brings it back only
                        // in the case noted below.
                        View blockerView = manager.blockerView;
                        if (blockerView != null) {
                            blockerView.setVisibility(8);
                        }
                        return y7.y_2.a;
                    }
                } else if (manager.containerView != null || !overlays.isEmpty() || !dropdownSheets.isEmpty()) {
                    String buildType = Build.TYPE;
                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:".concat("OverlayManager"), "restoreOverlaysAfterDialog: restoring overlay");
                    }
                    View containerView = manager.containerView;
                    if (containerView != null) {
                        // 0 is View.VISIBLE.
                        containerView.setVisibility(0);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) overlays.entrySet()) {
                        String key = (String) entry.getKey();
                        View value = (View) entry.getValue();
                        // Each view is restored in its own try, so one failure does not leave the
                        // others hidden.
                        try {
                            value.setVisibility(0);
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
                            blockerView.setVisibility(0);
                            return y7.y_2.a;
                        }
                    }
                    return y7.y_2.a;
                }
                return y7.y_2.a;
            }
            case 2: {
                String message = MessageBuilder.withInt((Integer) obj,
                        "\u2b50 onProfileSaveComplete \ucf5c\ubc31 \ud638\ucd9c\ub428: savedProfileId=", "msg");
                String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), message);
                }
                // Every open profile settings view is closed before the refresh task is handed
                // off.
                Iterator iterator = z7.l_2.c0(manager.profileSettingsViews.keySet()).iterator();
                while (iterator.hasNext()) {
                    manager.closeProfileSettings((String) iterator.next());
                }
                fb.d0_2.q(fb.d0_2.b(fb.m0_2.b), null, null, new SuspendTaskRunner(manager, null, 18), 3);
                return y7.y_2.a;
            }
            case 3: {
                int profileId = (Integer) obj;
                String message = MessageBuilder.withInt(profileId, "Profile selected: ", "msg");
                String buildType = Build.TYPE;
                if (buildType != null && (n8.k_2.a(buildType, "eng") || n8.k_2.a(buildType, "userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), message);
                }
                // Selecting a profile only records the id; loading is the separate kind 5.
                manager.setCurrentProfileId(profileId);
                return y7.y_2.a;
            }
            case 4: {
                int profileId = (Integer) obj;
                String message = MessageBuilder.withInt(profileId, "Profile save: ", "msg");
                String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), message);
                }
                // The save job is given manager.scope, while load, reset and refresh jobs are
                // given a scope built on the spot.
                fb.d0_2.q(manager.scope, null, null, new OverlayDataSaveJob(manager, profileId, null, 0), 3);
                return y7.y_2.a;
            }
            case 5: {
                int profileId = (Integer) obj;
                String message = MessageBuilder.withInt(profileId, "Profile load: ", "msg");
                String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), message);
                }
                mb.e_2 defaultDispatcher = fb.m0_2.a;
                fb.d0_2.q(fb.d0_2.b(kb.o_2.a), null, null, new OverlayManagerContinuation(profileId, null, manager), 3);
                return y7.y_2.a;
            }
            case 6: {
                int profileId = (Integer) obj;
                String message = MessageBuilder.withInt(profileId, "Profile reset: ", "msg");
                String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), message);
                }
                fb.d0_2.q(fb.d0_2.b(fb.m0_2.b), null, null, new ResetProfileContinuation(profileId, null, manager), 3);
                return y7.y_2.a;
            }
            default: {
                String controllerId = (String) obj;
                String message = MessageBuilder.withString("Controller selected: ", controllerId, "msg");
                String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), message);
                }
                // The address is set before the open views are told, so they and the refresh job
                // see the new controller.
                manager.setDeviceAddress(controllerId);
                LinkedHashMap settingsViews = manager.profileSettingsViews;
                Iterator iterator = settingsViews.values().iterator();
                while (iterator.hasNext()) {
                    ((OverlayProfileSettingsView) iterator.next()).updateControllerId(controllerId);
                }
                // With no settings view open, no refresh job is started.
                if (!settingsViews.isEmpty()) {
                    fb.d0_2.q(fb.d0_2.b(fb.m0_2.b), null, null, new ProfileRefreshJob(3, null, manager), 3);
                }
                return y7.y_2.a;
            }
        }
    }
}
