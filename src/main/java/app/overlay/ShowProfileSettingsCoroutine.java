/*
 * Coroutine body that builds the profile settings overlay and attaches it to the window manager.
 * create copies the captured game name, index, profile list, controller list and profile state
 * into a fresh instance, and invoke makes that instance and runs its body at once. The body wires
 * the view's callbacks to the manager, adds a touch blocker and then the view, registers the view
 * under a new overlay id in overlays and profileSettingsViews, and posts a PostLayoutRunnable on
 * the view.
 */
package app.overlay;

import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

import app.functional.ActionFunction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import overlay2.OverlayProfileSettingsView;

import java.util.List;

public final class ShowProfileSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List connectedControllers;
    public final OverlayManager overlayManager;
    public final String gameName;
    public final int index;
    public final List profiles;
    public final String profileState;

    public ShowProfileSettingsCoroutine(OverlayManager overlayManager, String gameName, int index,
            List profiles, List connectedControllers, String profileState, Continuation continuation) {
        super(2, continuation);
        this.overlayManager = overlayManager;
        this.gameName = gameName;
        this.index = index;
        this.profiles = profiles;
        this.connectedControllers = connectedControllers;
        this.profileState = profileState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowProfileSettingsCoroutine(
                this.overlayManager,
                this.gameName,
                this.index,
                this.profiles,
                this.connectedControllers,
                this.profileState,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension point, so invoke runs it to completion here and returns Unit.
        ShowProfileSettingsCoroutine m = (ShowProfileSettingsCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        m.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is built.
        ResultKt.throwOnFailure(obj);
        OverlayManager om = this.overlayManager;
        int widthPixels = om.context.getResources().getDisplayMetrics().widthPixels;
        Context context = om.context;
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;

        // Each callback wraps the manager with a kind number that selects its behaviour;
        // OverlayActions 5 closes every open settings overlay and OverlayActions 6 reports whether
        // an invalid overlay exists.
        OverlayEventDispatcher profileListSubmitCoroutine = new OverlayEventDispatcher(om, 3);
        OverlayInputHandler overlayInputHandler = new OverlayInputHandler(om, 13);
        OverlayEventDispatcher profileListSubmitCoroutine2 = new OverlayEventDispatcher(om, 4);
        OverlayEventDispatcher profileListSubmitCoroutine3 = new OverlayEventDispatcher(om, 5);
        OverlayEventDispatcher profileListSubmitCoroutine4 = new OverlayEventDispatcher(om, 6);
        OverlayActions overlayActions = new OverlayActions(om, 5);
        OverlayEventDispatcher profileListSubmitCoroutine5 = new OverlayEventDispatcher(om, 7);
        ActionFunction actionFunction = new ActionFunction(8);
        ActionFunction actionFunction2 = new ActionFunction(9);
        OverlayActions overlayActions2 = new OverlayActions(om, 6);
        String gameName = this.gameName;
        List profiles = this.profiles;
        List connectedControllers = this.connectedControllers;
        // The id is derived from the current game package and serves as the key in both maps
        // below.
        String overlayId = OverlayManager.generateOverlayId(om.currentGamePackage);
        OverlayEventDispatcher profileListSubmitCoroutine6 = new OverlayEventDispatcher(om, 0);
        int index = this.index;
        String profileState = this.profileState;

        OverlayProfileSettingsView profileSettingsView = new OverlayProfileSettingsView(context,
                gameName, index, profiles, profileListSubmitCoroutine, overlayInputHandler,
                profileListSubmitCoroutine2, profileListSubmitCoroutine3, profileListSubmitCoroutine4,
                overlayActions, connectedControllers, profileState, profileListSubmitCoroutine5, actionFunction,
                actionFunction2, profileListSubmitCoroutine6, overlayActions2);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = -2;
        params.height = -2;
        params.type = 2038;
        params.flags = 296;
        params.format = -3;
        params.gravity = 17;
        // Zero offsets leave the window at the position set by its gravity.
        params.x = 0;
        params.y = 0;

        try {
            // The touch blocker is added before the settings view, so it is already in place when
            // the view appears.
            om.addTouchBlocker();
            om.windowManager.addView(profileSettingsView, params);
            // Storing the view under the same id in both maps lets the close action of
            // OverlayActions kind 5 find and remove it.
            om.overlays.put(overlayId, profileSettingsView);
            om.profileSettingsViews.put(overlayId, profileSettingsView);

            PostLayoutRunnable postLayoutRunnable = new PostLayoutRunnable(
                    profileSettingsView, om, 0);
            // Posting to the view defers PostLayoutRunnable until the view's message queue runs
            // it, after addView has returned.
            profileSettingsView.post(postLayoutRunnable);
        } catch (Exception e) {
            // If addView throws, neither map gets the id, but addTouchBlocker has already run.
            String msg = "Failed to add profile settings overlay";
            Log.e("HPP:OverlayManager", msg, e);
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
