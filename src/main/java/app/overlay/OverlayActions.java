/*
 * Function0 that runs one of several overlay manager actions chosen by kind, returning Unit for
 * commands, a label string for kind 4 and a Boolean for any kind above 5. Callers must read the
 * result according to the kind they built, since the return type varies. Some work is handed off
 * rather than done inline: kind 2 goes to the IO dispatcher, kind 3 to a new Main-dispatcher scope
 * and kind 0 to the manager's main handler.
 */
package app.overlay;

import com.samsung.android.game.honeyplayplus.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class OverlayActions implements Function0 {
    public final OverlayManager overlayManager;
    public final int kind;

    public OverlayActions(OverlayManager overlayManager, int kind) {
        this.kind = kind;
        this.overlayManager = overlayManager;
    }

    @Override
    public Object invoke() {
        int k = this.kind;
        OverlayManager om = this.overlayManager;
        switch (k) {
            case 0:
                // The toast reference and committed flag are reset on the calling thread; only the
                // OverlayRunnable of kind 6 runs later, on the main handler.
                om.activeToast = null;
                om.committed = false;
                om.mainHandler.post(new OverlayRunnable(om, 6));
                return Unit.INSTANCE;
            case 1:
                try {
                    om.showProfileSettingsOverlay();
                } catch (Exception e) {
                    // A failure to show the settings overlay is logged with its message and not
                    // rethrown, so the caller still gets Unit.
                    String msg = StringFormatter.concatText("showProfileSettingsOverlay() call failed: ", e.getMessage(), "msg");
                    android.util.Log.e("HPP:OverlayManager", msg);
                }
                return Unit.INSTANCE;
            case 2:
                om.launchJob(Dispatchers.getIO(), new ProfileRefreshJob(om, 0, 2));
                return Unit.INSTANCE;
            case 3:
                String buildType = android.os.Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    android.util.Log.d("HPP:" + "OverlayManager", "Touch mapping integrated menu hidden");
                }
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OverlayStateContinuation(13, null, om));
                return Unit.INSTANCE;
            case 4:
                // Label priority: delete while a draft is visible, otherwise close when no overlay
                // is invalid, otherwise save.
                if (om.draftVisible) {
                    String status = om.context.getString(R.string.delete);
                    Intrinsics.checkNotNullExpressionValue(status, "getString(...)");
                    return status;
                } else if (!om.hasInvalidOverlay()) {
                    String status2 = om.context.getString(R.string.overlay_menu_arc_close);
                    Intrinsics.checkNotNullExpressionValue(status2, "getString(...)");
                    return status2;
                } else {
                    String status3 = om.context.getString(R.string.overlay_menu_arc_save);
                    Intrinsics.checkNotNullExpressionValue(status3, "getString(...)");
                    return status3;
                }
            case 5:
                String buildType2 = android.os.Build.TYPE;
                if (buildType2 != null && (buildType2.equals("eng") || buildType2.equals("userdebug"))) {
                    android.util.Log.d("HPP:" + "OverlayManager", "Profile settings closed");
                }
                // Loops over a list copy of the keys, so removeProfileSettingsOverlay can change
                // profileSettingsViews during the loop without disturbing iteration.
                Iterator<String> it = CollectionsKt.toList(om.profileSettingsViews.keySet()).iterator();
                while (it.hasNext()) {
                    String profileName = it.next();
                    om.removeProfileSettingsOverlay(profileName);
                }
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 5, such as the 6 used by the settings view, reports
                // whether an invalid overlay exists.
                return Boolean.valueOf(om.hasInvalidOverlay());
        }
    }
}
