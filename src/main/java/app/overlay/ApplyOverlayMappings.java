/*
 * Rebuilds the overlays on an OverlayManager from a list of mapping entities while keeping the
 * integrated menu, as a Kotlin two-argument suspend lambda. create and invoke copy the five
 * captured values into a fresh instance. invokeSuspend then runs in one pass without suspending:
 * it syncs the manager, drops focusable buttons, applies each entity, re-attaches and shows the
 * menu view, pushes the menu-open flag to non-menu views, shows them, and finally invalidates and
 * notifies. Every step reads or writes the manager's overlays map, so their order decides what
 * each later step sees.
 */
package app.overlay;

import android.os.Build;
import android.util.Log;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.entity.OverlayMappingEntity;
import overlay2.JoystickView;
import overlay2.OverlayButton;
import overlay2.SwipeButtonView;

public final class ApplyOverlayMappings extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OverlayManager manager;
    public final List<OverlayMappingEntity> entities;
    /**
     * menuView and menuKey are both needed for the menu restore step; if either is null, that
     * whole step is skipped.
     */
    public final View menuView;
    public final String menuKey;
    /**
     * This flag goes to the manager and to every non-menu joystick, button and swipe view, but it
     * never hides the menu view itself.
     */
    public final boolean isMenuVisible;

    /**
     * The 2 given to super is the lambda's arity, matching Function2.
     */
    public ApplyOverlayMappings(OverlayManager overlay_manager, List<OverlayMappingEntity> list, View view, String s, boolean z, Continuation continuation) {
        super(2, continuation);
        this.manager = overlay_manager;
        this.entities = list;
        this.menuView = view;
        this.menuKey = s;
        this.isMenuVisible = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ApplyOverlayMappings(this.manager, this.entities, this.menuView, this.menuKey, this.isMenuVisible, completion);
    }

    /**
     * Runs the body at once on a fresh instance and returns Unit whatever invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation<?> completion = (Continuation) obj2;
        ApplyOverlayMappings applyOverlayMappings = new ApplyOverlayMappings(this.manager, this.entities, this.menuView, this.menuKey, this.isMenuVisible, completion);
        applyOverlayMappings.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, before any overlay is touched.
        ResultKt.throwOnFailure(result);
        this.manager.syncOverlayState();
        // Focusable buttons are collected into a separate map first, so removeOverlay is never
        // called while iterating manager.overlays.
        LinkedHashMap<String, View> linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<String, View> entry : this.manager.overlays.entrySet()) {
            View value = entry.getValue();
            if ((value instanceof overlay2.OverlayButton ? (overlay2.OverlayButton) value : null) != null && ((OverlayButton) value).focusable) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Set<String> keySet = linkedHashMap.keySet();
        for (String key : keySet) {
            this.manager.removeOverlay(key);
        }
        // Counts the collected keys; for example, three focusable buttons give "Purged 3 focus
        // buttons (UI)".
        int size = keySet.size();
        String purgedMessage = "Purged " + size + " focus buttons (UI)";
        String buildType = Build.TYPE;
        // Logs only on eng or userdebug builds; the null check keeps a missing Build.TYPE from
        // throwing.
        if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
            Log.d("HPP:".concat("OverlayManager"), purgedMessage);
        }
        // Entities are applied in list order after the purge, so an empty list leaves only the
        // views that survived the purge.
        for (OverlayMappingEntity overlayMappingEntity : this.entities) {
            this.manager.applyMappingEntity(overlayMappingEntity);
        }
        if (this.menuView != null && this.menuKey != null) {
            // The menu is put back under its key only when no view is stored there, so a view
            // already under that key is kept.
            if (this.manager.overlays.get(this.menuKey) == null) {
                this.manager.overlays.put(this.menuKey, this.menuView);
                String reattachedMessage = "applyMappingEntitiesToOverlaysInternal: menu re-attached: " + this.menuKey;
                String reattachedBuildType = Build.TYPE;
                if (reattachedBuildType != null && (reattachedBuildType.equals("eng") || reattachedBuildType.equals("userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), reattachedMessage);
                }
            }
            // The menu view is made visible even when isMenuVisible is false; that flag only feeds
            // the manager field and the setMenuOpen calls below.
            this.menuView.setVisibility(View.VISIBLE);
            this.manager.isMenuVisible = this.isMenuVisible;
            String restoredMessage = "applyMappingEntitiesToOverlaysInternal: menu visibility restored: isMenuVisible=" + this.isMenuVisible;
            String restoredBuildType = Build.TYPE;
            if (restoredBuildType != null && (restoredBuildType.equals("eng") || restoredBuildType.equals("userdebug"))) {
                Log.d("HPP:".concat("OverlayManager"), restoredMessage);
            }
        }
        // View types other than joystick, button and swipe are left untouched here.
        for (Map.Entry<String, View> entry2 : this.manager.overlays.entrySet()) {
            String key2 = entry2.getKey();
            View view = entry2.getValue();
            if (!this.manager.isMenuOverlay(key2)) {
                if (view instanceof JoystickView) {
                    ((JoystickView) view).setMenuOpen(this.isMenuVisible);
                } else if (view instanceof OverlayButton) {
                    ((OverlayButton) view).setMenuOpen(this.isMenuVisible);
                } else if (view instanceof SwipeButtonView) {
                    ((SwipeButtonView) view).setMenuOpen(this.isMenuVisible);
                }
            }
        }
        // This separate pass makes every non-menu overlay visible after its menu-open state has
        // been set.
        for (Map.Entry<String, View> entry3 : this.manager.overlays.entrySet()) {
            String key3 = entry3.getKey();
            View view2 = entry3.getValue();
            if (!this.manager.isMenuOverlay(key3)) {
                view2.setVisibility(View.VISIBLE);
            }
        }
        String completeBuildType = Build.TYPE;
        if (completeBuildType != null && (completeBuildType.equals("eng") || completeBuildType.equals("userdebug"))) {
            Log.d("HPP:".concat("OverlayManager"), "applyMappingEntitiesToOverlaysInternal: restore complete (menu state applied)");
        }
        // Invalidation and notification run last, once the map holds its final set of views.
        this.manager.invalidateOverlays();
        this.manager.notifyOverlaysChanged();
        return Unit.INSTANCE;
    }
}
