/*
 * Routes system broadcasts to one of three handlers picked by kind at construction: kind 0
 * forwards every broadcast to a StartupTask, kind 1 makes an OverlayManager hide, persist or
 * restore overlays on screen, home, user-present and system-dialog events, and any other kind
 * treats target as a PowerStateListener whose own type picks power, battery or storage actions to
 * map onto setState. target is cast on each receive, so it must match the kind or a
 * ClassCastException is thrown then.
 */
package app.overlay.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import app.logging.LogManager;
import app.overlay.HideDebounceRunnable;
import app.overlay.OverlayManager;
import app.reflection.Logger;
import app.startup.StartupTask;
import app.tracker.BatteryTags;
import app.tracker.PowerStateListener;
import app.tracker.PowerTags;
import app.tracker.StorageTags;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SystemEventReceiver extends BroadcastReceiver {
    public final int kind; // 0=startup task, 1=overlay manager, otherwise power/battery/storage tracker
    public final Object target;

    /**
     * Nothing here checks that target fits kind; a mismatch surfaces only when a broadcast
     * arrives.
     */
    public SystemEventReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                ((StartupTask) this.target).onBroadcast();
                return;
            case 1:
                OverlayManager overlay = (OverlayManager) this.target;
                // focusEventCount works as a generation counter: each hide path below increments
                // it, and the debounced hide carries the value it was created with.
                AtomicLong focusGen = overlay.focusEventCount;
                Handler mainHandler = overlay.mainHandler;
                // A null intent or null action is logged as null and then falls through to return
                // with no other effect.
                String action = (intent != null) ? intent.getAction() : null;
                Logger.log("OverlayManager", "systemUiBroadcastReceiver onReceive: action=" + action);
                String act = intent != null ? intent.getAction() : null;

                if (act != null) {
                    // The case is chosen by the action's hash code and confirmed with equals,
                    // since unrelated strings can share a hash; an unmatched action does nothing.
                    switch (act.hashCode()) {
                        case -2128145023:
                            if (act.equals("android.intent.action.SCREEN_OFF")) {
                                Logger.log("OverlayManager", "ACTION_SCREEN_OFF");
                                // The package to restore on screen on is the current game package
                                // if set, else the device config's package name.
                                String pending = overlay.currentGamePackage;
                                if (pending == null) {
                                    pending = overlay.deviceConfig.packageName;
                                }
                                overlay.draftProfileName = pending;
                                Logger.log("OverlayManager", "screen off: pendingScreenOnRestorePackage=" + pending);
                                overlay.persistOnMainThread();
                                Logger.log("OverlayManager", "screen off: draft snapshot if dirty (committed profile unchanged)");
                                // Setting isOverlayShown here marks overlays as hidden by screen
                                // off, the flag SCREEN_ON checks before restoring.
                                overlay.isOverlayShown = true;
                                // counterTarget is null only when both package sources above were
                                // null, in which case the overlay count is left alone.
                                String counterTarget = overlay.draftProfileName;
                                if (counterTarget != null) {
                                    overlay.counterTracker.resetState(counterTarget);
                                    String prev = "resetOverlayCount: ".concat(counterTarget);
                                    Intrinsics.checkNotNullParameter(prev, "msg");
                                    String type = Build.TYPE;
                                    // The extra debug line goes to Logcat only on eng or userdebug
                                    // builds.
                                    if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                                        Log.d("HPP:" + "OverlayManager", prev);
                                    }
                                    Logger.log("OverlayManager", "screen off: reset overlay count for " + counterTarget);
                                }
                                // Counter increment and job cancellation precede hideAllOverlays;
                                // all three run even when no package was found.
                                overlay.eventCounter.incrementAndGet();
                                overlay.cancelPendingJobs();
                                overlay.hideAllOverlays();
                                Logger.log("OverlayManager", "screen off: hideAllOverlays done");
                                break;
                            }
                            break;

                        case -1454123155:
                            if (act.equals("android.intent.action.SCREEN_ON")) {
                                Logger.log("OverlayManager", "ACTION_SCREEN_ON overlaysHiddenByScreenOff=" + overlay.isOverlayShown);
                                // Restore is one-shot per screen off: flag and draft are cleared
                                // before any check, so a second SCREEN_ON, or one with no prior
                                // SCREEN_OFF, restores nothing.
                                if (overlay.isOverlayShown) {
                                    overlay.isOverlayShown = false;
                                    String target = overlay.draftProfileName;
                                    overlay.draftProfileName = null;
                                    // This app's own package is never restored, and another
                                    // package only if it is still in the foreground; with target a
                                    // and foreground b the restore is skipped and logged.
                                    if (target != null && !target.equals(overlay.context.getPackageName())) {
                                        String fg = overlay.getForegroundPackage();
                                        if (Intrinsics.areEqual(fg, target)) {
                                            Logger.log("OverlayManager", "screen on: restore overlays for " + target + " (foreground confirmed)");
                                            overlay.onFailure(target);
                                        } else {
                                            Logger.log("OverlayManager", "screen on: skip restore target=" + target + " foreground=" + fg);
                                        }
                                    } else {
                                        Logger.log("OverlayManager", "screen on: skip restore (target=" + target + ")");
                                    }
                                }
                                break;
                            }
                            break;

                        case -1173447682:
                            // A MAIN broadcast without the HOME category is ignored.
                            if (act.equals("android.intent.action.MAIN") && intent.hasCategory("android.intent.category.HOME")) {
                                Logger.log("OverlayManager", "ACTION_MAIN CATEGORY_HOME");
                                overlay.hideOverlaysAfterHomeOrSystemUi();
                            }
                            break;

                        case -403228793:
                            if (act.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                                // The reason extra is trimmed and lower-cased, and blank becomes
                                // null: " HomeKey " gives homekey, while "  " gives null, as does
                                // a missing extra.
                                String raw = intent.getStringExtra("reason");
                                String reason = null;
                                if (raw != null) {
                                    String trimmed = StringsKt.trim((CharSequence) raw).toString();
                                    if (trimmed != null) {
                                        // Locale.ROOT keeps lower-casing independent of the device
                                        // locale, so the comparison below does not vary by
                                        // language.
                                        Locale root = Locale.ROOT;
                                        Intrinsics.checkNotNullExpressionValue(root, "ROOT");
                                        String lower = trimmed.toLowerCase(root);
                                        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                                        if (lower.length() > 0) reason = lower;
                                    }
                                }

                                Logger.log("OverlayManager", "ACTION_CLOSE_SYSTEM_DIALOGS rawReason=" + raw + " normalized=" + reason);
                                // Home or recents: any pending debounced hide is cancelled and the
                                // generation bumped, then overlays hide at once.
                                if (Intrinsics.areEqual(reason, "homekey") || Intrinsics.areEqual(reason, "recentapps")) {
                                    HideDebounceRunnable prev = overlay.overlayRenderer;
                                    if (prev != null) {
                                        mainHandler.removeCallbacks(prev);
                                    }

                                    overlay.overlayRenderer = null;
                                    focusGen.incrementAndGet();
                                    overlay.hideOverlaysAfterHomeOrSystemUi();
                                } else if (reason == null) {
                                    // No reason given: hide after a short debounce
                                    HideDebounceRunnable prev = overlay.overlayRenderer;
                                    if (prev != null) {
                                        mainHandler.removeCallbacks(prev);
                                    }

                                    // Each null-reason broadcast replaces the pending hide with a
                                    // new one 450 ms out carrying a fresh generation; three such
                                    // broadcasts 100 ms apart yield one hide, about 650 ms after
                                    // the first.
                                    long gen = focusGen.incrementAndGet();
                                    HideDebounceRunnable next = new HideDebounceRunnable(overlay, gen);
                                    overlay.overlayRenderer = next;
                                    mainHandler.postDelayed(next, 450L);
                                } else {
                                    // Any other non-empty reason leaves overlays and pending hides
                                    // untouched.
                                    Logger.log("OverlayManager", "ACTION_CLOSE_SYSTEM_DIALOGS ignored (reason=" + reason + ")");
                                }
                            }
                            break;

                        case 823795052:
                            // USER_PRESENT takes the same hide path as home.
                            if (act.equals("android.intent.action.USER_PRESENT")) {
                                Logger.log("OverlayManager", "ACTION_USER_PRESENT");
                                overlay.hideOverlaysAfterHomeOrSystemUi();
                            }
                            break;
                    }
                }
                return;
            default:
                // Only this branch requires non-null context and intent; Kotlin's check throws
                // NullPointerException when either is null.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                PowerStateListener p = (PowerStateListener) this.target;
                // The listener's type picks the action family: 0 power, 1 battery, anything else
                // storage; actions outside the family leave the state unchanged.
                switch (p.type) {
                    case 0:
                        String powerAction = intent.getAction();
                        // A null action returns before anything is logged.
                        if (powerAction == null) {
                            return;
                        }
                        LogManager logger = LogManager.get();
                        String tag = PowerTags.TAG;
                        logger.log(tag, "Received ".concat(powerAction));
                        // Power connected or charging sets true; disconnected or discharging sets
                        // false.
                        switch (powerAction) {
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                p.setState(true);
                                break;
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                p.setState(false);
                                break;
                            case "android.os.action.CHARGING":
                                p.setState(true);
                                break;
                            case "android.os.action.DISCHARGING":
                                p.setState(false);
                                break;
                        }
                        break;

                    case 1:
                        // getAction is read up to three times; a null on the first read returns
                        // early.
                        if (intent.getAction() == null) {
                            return;
                        }
                        LogManager.get().log(BatteryTags.TAG, "Received " + intent.getAction());
                        String batteryAction = intent.getAction();
                        if (batteryAction != null) {
                            // BATTERY_LOW sets false and BATTERY_OKAY true; other battery actions
                            // are only logged.
                            switch (batteryAction) {
                                case "android.intent.action.BATTERY_LOW":
                                    p.setState(false);
                                    break;
                                case "android.intent.action.BATTERY_OKAY":
                                    p.setState(true);
                                    break;

                            }
                        }
                        break;
                    default:
                        if (intent.getAction() == null) {
                            return;
                        }
                        LogManager.get().log(StorageTags.TAG, "Received " + intent.getAction());
                        String storageAction = intent.getAction();
                        if (storageAction != null) {
                            // DEVICE_STORAGE_LOW sets false and DEVICE_STORAGE_OK true.
                            switch (storageAction) {
                                case "android.intent.action.DEVICE_STORAGE_LOW":
                                    p.setState(false);
                                    break;
                                case "android.intent.action.DEVICE_STORAGE_OK":
                                    p.setState(true);
                                    break;
                            }
                        }
                        break;
                }
                return;
        }
    }
}
