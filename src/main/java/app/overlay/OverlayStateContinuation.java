/*
 * Packs twenty-four small suspend bodies that read or change OverlayManager state into one Kotlin
 * two-argument suspend lambda, with the body chosen by the mode number given at construction.
 * create and invoke copy the mode and manager into a fresh instance bound to the caller's
 * completion, and invokeSuspend then runs that mode's body without suspending. Query modes return
 * manager values: the first integrated menu key, the non-menu keys, the menu flag, the current
 * profile, identifiers or the game package. The other modes show a resource message, clear the
 * busy flag, refresh, clear or sync overlays, update the menu UI, or reset the profile id to 1.
 */
package app.overlay;

import android.os.Build;
import android.util.Log;

import com.samsung.android.game.honeyplayplus.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import overlay2.OverlayProfileSettingsView;

/**
 * Any mode outside 0–22 runs the last body: create and invoke rebuild such an instance as mode 23,
 * and invokeSuspend sends it to its default branch.
 */
public final class OverlayStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body; it is fixed at construction and copied into every instance that create or
     * invoke builds, except that values past 22 become 23.
     */
    public final int mode;
    /**
     * The shared manager whose overlays map, flags and getters every body reads or writes; new
     * instances get the same reference.
     */
    public final OverlayManager manager;

    /**
     * Argument order here is mode, continuation, manager; the 2 passed to super is the Function2
     * arity.
     */
    public OverlayStateContinuation(int i, Continuation continuation, OverlayManager overlayManager) {
        super(2, continuation);
        this.mode = i;
        this.manager = overlayManager;
    }

    /**
     * Each case rebuilds an instance with the same mode and manager, bound to the new completion,
     * and ignores the first argument; for example, mode 40 comes back as mode 23.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Continuation<?> continuation2 = continuation;
        switch (this.mode) {
            case 0:
                return new OverlayStateContinuation(0, continuation2, this.manager);
            case 1:
                return new OverlayStateContinuation(1, continuation2, this.manager);
            case 2:
                return new OverlayStateContinuation(2, continuation2, this.manager);
            case 3:
                return new OverlayStateContinuation(3, continuation2, this.manager);
            case 4:
                return new OverlayStateContinuation(4, continuation2, this.manager);
            case 5:
                return new OverlayStateContinuation(5, continuation2, this.manager);
            case 6:
                return new OverlayStateContinuation(6, continuation2, this.manager);
            case 7:
                return new OverlayStateContinuation(7, continuation2, this.manager);
            case 8:
                return new OverlayStateContinuation(8, continuation2, this.manager);
            case 9:
                return new OverlayStateContinuation(9, continuation2, this.manager);
            case 10:
                return new OverlayStateContinuation(10, continuation2, this.manager);
            case 11:
                return new OverlayStateContinuation(11, continuation2, this.manager);
            case 12:
                return new OverlayStateContinuation(12, continuation2, this.manager);
            case 13:
                return new OverlayStateContinuation(13, continuation2, this.manager);
            case 14:
                return new OverlayStateContinuation(14, continuation2, this.manager);
            case 15:
                return new OverlayStateContinuation(15, continuation2, this.manager);
            case 16:
                return new OverlayStateContinuation(16, continuation2, this.manager);
            case 17:
                return new OverlayStateContinuation(17, continuation2, this.manager);
            case 18:
                return new OverlayStateContinuation(18, continuation2, this.manager);
            case 19:
                return new OverlayStateContinuation(19, continuation2, this.manager);
            case 20:
                return new OverlayStateContinuation(20, continuation2, this.manager);
            case 21:
                return new OverlayStateContinuation(21, continuation2, this.manager);
            case 22:
                return new OverlayStateContinuation(22, continuation2, this.manager);
            default:
                return new OverlayStateContinuation(23, continuation2, this.manager);
        }
    }

    /**
     * Modes 0–2 and 5–11 return the body's value to the caller. Every other mode runs its body and
     * returns Unit, which is also what those bodies return.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation<?> completion = (Continuation) obj2;
        switch (this.mode) {
            case 0:
                return new OverlayStateContinuation(0, completion, this.manager).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new OverlayStateContinuation(1, completion, this.manager).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new OverlayStateContinuation(2, completion, this.manager).invokeSuspend(Unit.INSTANCE);
            case 3:
                OverlayStateContinuation overlayStateContinuation = new OverlayStateContinuation(3, completion, this.manager);
                Unit value = Unit.INSTANCE;
                overlayStateContinuation.invokeSuspend(value);
                return value;
            case 4:
                OverlayStateContinuation overlayStateContinuation2 = new OverlayStateContinuation(4, completion, this.manager);
                Unit value2 = Unit.INSTANCE;
                overlayStateContinuation2.invokeSuspend(value2);
                return value2;
            case 5:
                return new OverlayStateContinuation(5, completion, this.manager).invokeSuspend(Unit.INSTANCE);
            case 6:
                return new OverlayStateContinuation(6, completion, this.manager).invokeSuspend(Unit.INSTANCE);
            case 7:
                return new OverlayStateContinuation(7, completion, this.manager).invokeSuspend(Unit.INSTANCE);
            case 8:
                return new OverlayStateContinuation(8, completion, this.manager).invokeSuspend(Unit.INSTANCE);
            case 9:
                return new OverlayStateContinuation(9, completion, this.manager).invokeSuspend(Unit.INSTANCE);
            case 10:
                return new OverlayStateContinuation(10, completion, this.manager).invokeSuspend(Unit.INSTANCE);
            case 11:
                return new OverlayStateContinuation(11, completion, this.manager).invokeSuspend(Unit.INSTANCE);
            case 12:
                OverlayStateContinuation overlayStateContinuation3 = new OverlayStateContinuation(12, completion, this.manager);
                Unit value3 = Unit.INSTANCE;
                overlayStateContinuation3.invokeSuspend(value3);
                return value3;
            case 13:
                OverlayStateContinuation overlayStateContinuation4 = new OverlayStateContinuation(13, completion, this.manager);
                Unit value4 = Unit.INSTANCE;
                overlayStateContinuation4.invokeSuspend(value4);
                return value4;
            case 14:
                OverlayStateContinuation overlayStateContinuation5 = new OverlayStateContinuation(14, completion, this.manager);
                Unit value5 = Unit.INSTANCE;
                overlayStateContinuation5.invokeSuspend(value5);
                return value5;
            case 15:
                OverlayStateContinuation overlayStateContinuation6 = new OverlayStateContinuation(15, completion, this.manager);
                Unit value6 = Unit.INSTANCE;
                overlayStateContinuation6.invokeSuspend(value6);
                return value6;
            case 16:
                OverlayStateContinuation overlayStateContinuation7 = new OverlayStateContinuation(16, completion, this.manager);
                Unit value7 = Unit.INSTANCE;
                overlayStateContinuation7.invokeSuspend(value7);
                return value7;
            case 17:
                OverlayStateContinuation overlayStateContinuation8 = new OverlayStateContinuation(17, completion, this.manager);
                Unit value8 = Unit.INSTANCE;
                overlayStateContinuation8.invokeSuspend(value8);
                return value8;
            case 18:
                OverlayStateContinuation overlayStateContinuation9 = new OverlayStateContinuation(18, completion, this.manager);
                Unit value9 = Unit.INSTANCE;
                overlayStateContinuation9.invokeSuspend(value9);
                return value9;
            case 19:
                OverlayStateContinuation overlayStateContinuation10 = new OverlayStateContinuation(19, completion, this.manager);
                Unit value10 = Unit.INSTANCE;
                overlayStateContinuation10.invokeSuspend(value10);
                return value10;
            case 20:
                OverlayStateContinuation overlayStateContinuation11 = new OverlayStateContinuation(20, completion, this.manager);
                Unit value11 = Unit.INSTANCE;
                overlayStateContinuation11.invokeSuspend(value11);
                return value11;
            case 21:
                OverlayStateContinuation overlayStateContinuation12 = new OverlayStateContinuation(21, completion, this.manager);
                Unit value12 = Unit.INSTANCE;
                overlayStateContinuation12.invokeSuspend(value12);
                return value12;
            case 22:
                OverlayStateContinuation overlayStateContinuation13 = new OverlayStateContinuation(22, completion, this.manager);
                Unit value13 = Unit.INSTANCE;
                overlayStateContinuation13.invokeSuspend(value13);
                return value13;
            default:
                OverlayStateContinuation overlayStateContinuation14 = new OverlayStateContinuation(23, completion, this.manager);
                Unit value14 = Unit.INSTANCE;
                overlayStateContinuation14.invokeSuspend(value14);
                return value14;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0:
                // Every branch first rethrows a failed resume result, so no manager state is read
                // or changed after a failure.
                ResultKt.throwOnFailure(result);
                Object obj = null;
                // Scans keys in the map's own iteration order and stops at the first one that
                // starts with "integrated_menu_", matched case-sensitively. With keys "btnA",
                // "integrated_menu_2" and "integrated_menu_5" the result is "integrated_menu_2";
                // with no match it is null.
                Iterator<String> it = this.manager.overlays.keySet().iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (StringsKt.startsWith((String) next, "integrated_menu_", false)) {
                        obj = next;
                        break;
                    }
                }
                return (String) obj;
            case 1:
                ResultKt.throwOnFailure(result);
                // Only keys that are not menu overlays are passed on to toSet.
                OverlayManager overlayManager = this.manager;
                Iterable keyIterable = overlayManager.overlays.keySet();
                ArrayList filteredOverlayIds = new ArrayList();
                Iterator it2 = keyIterable.iterator();
                while (it2.hasNext()) {
                    Object element = it2.next();
                    String str = (String) element;
                    if (!overlayManager.isMenuOverlay(str)) {
                        filteredOverlayIds.add(element);
                    }
                }
                // toSet builds a new set that keeps the filtered order, so the returned value does
                // not follow later map changes; when no key qualifies it is empty.
                return CollectionsKt.toSet(filteredOverlayIds);
            case 2:
                ResultKt.throwOnFailure(result);
                // Returns a boxed snapshot of the manager's menu flag at the moment the body runs.
                return Boolean.valueOf(this.manager.isMenuVisible);
            case 3:
                ResultKt.throwOnFailure(result);
                OverlayManager overlayManager2 = this.manager;
                // Looks up the text through the manager's context and shows it with the static
                // showMessage helper; modes 14, 19 and 22 follow the same pattern with other
                // strings.
                String string = overlayManager2.context.getString(R.string.overlay_profile_save_no_data);
                OverlayManager.showMessage(overlayManager2, string);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(result);
                // Mode 4 is the only body here that touches isBusy, and it only ever sets it to
                // false.
                this.manager.isBusy = false;
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(result);
                // Modes 5 and 6 have identical bodies; both return the manager's current profile
                // field as it stands.
                return this.manager.currentProfile;
            case 6:
                ResultKt.throwOnFailure(result);
                return this.manager.currentProfile;
            case 7:
                ResultKt.throwOnFailure(result);
                // Modes 7, 8 and 9 each return one identifier from the manager getter of the same
                // name; no value is cached here.
                return this.manager.getRepoKey();
            case 8:
                ResultKt.throwOnFailure(result);
                return this.manager.getDeviceUuid();
            case 9:
                ResultKt.throwOnFailure(result);
                return this.manager.getDeviceKey();
            case 10:
                ResultKt.throwOnFailure(result);
                OverlayManager overlayManager3 = this.manager;
                // Tells whether any non-menu overlay exists by returning TRUE at the first key
                // that isMenuOverlay rejects. For example, two keys where only the second is not a
                // menu overlay give TRUE after both checks.
                Set<String> allKeys = overlayManager3.overlays.keySet();
                boolean z = false;
                if (!(allKeys == null || allKeys.isEmpty())) {
                    Iterator<String> it3 = allKeys.iterator();
                    while (it3.hasNext()) {
                        if (!overlayManager3.isMenuOverlay(it3.next())) {
                            return Boolean.TRUE;
                        }
                    }
                }
                // Reached only when no non-menu key was found, including an empty map; z is never
                // changed, so the result here is false.
                return Boolean.valueOf(z);
            case 11:
                ResultKt.throwOnFailure(result);
                // Returns the game package field directly; the default body below treats a null
                // value here as no game.
                return this.manager.currentGamePackage;
            case 12:
                ResultKt.throwOnFailure(result);
                // Modes 12 and 13 make the same updateMenuUiState call and differ only in log
                // text. Any Exception is caught and logged at error level, so the coroutine still
                // completes with Unit.
                try {
                    this.manager.updateMenuUiState();
                    // The success line is logged only on eng or userdebug builds, and only if
                    // updateMenuUiState returned normally.
                    String buildType = Build.TYPE;
                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:".concat("OverlayManager"), "Menu opened - UI state changed");
                    }
                } catch (Exception e) {
                    // A null exception message is printed as "null" by the string concatenation.
                    String message = "Menu opened - failed to change UI state: " + e.getMessage();
                    Log.e("HPP:".concat("OverlayManager"), message);
                }
                return Unit.INSTANCE;
            case 13:
                ResultKt.throwOnFailure(result);
                try {
                    this.manager.updateMenuUiState();
                    String buildType = Build.TYPE;
                    if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                        Log.d("HPP:".concat("OverlayManager"), "Menu closed - UI state changed");
                    }
                } catch (Exception e) {
                    String message = "Menu closed - failed to change UI state: " + e.getMessage();
                    Log.e("HPP:".concat("OverlayManager"), message);
                }
                return Unit.INSTANCE;
            case 14:
                ResultKt.throwOnFailure(result);
                // Logs on debug build types only, then always shows the load-no-data message; no
                // overlay is changed.
                String loadBuildType = Build.TYPE;
                if (loadBuildType != null && (loadBuildType.equals("eng") || loadBuildType.equals("userdebug"))) {
                    Log.d("HPP:".concat("OverlayManager"), "loadFromProfileWithDevice: 저장된 데이터가 없어 현재 상태 유지");
                }
                OverlayManager overlayManager4 = this.manager;
                String string2 = overlayManager4.context.getString(R.string.overlay_profile_load_no_data);
                OverlayManager.showMessage(overlayManager4, string2);
                return Unit.INSTANCE;
            case 15:
                ResultKt.throwOnFailure(result);
                // Modes 15, 17 and 21 share this refresh body and modes 16 and 18 share
                // clearOverlays, so these different numbers have the same effect.
                this.manager.refreshOverlays();
                return Unit.INSTANCE;
            case 16:
                ResultKt.throwOnFailure(result);
                // Static helper that takes the manager as an argument, unlike the instance
                // refreshOverlays call above.
                OverlayManager.clearOverlays(this.manager);
                return Unit.INSTANCE;
            case 17:
                ResultKt.throwOnFailure(result);
                this.manager.refreshOverlays();
                return Unit.INSTANCE;
            case 18:
                ResultKt.throwOnFailure(result);
                OverlayManager.clearOverlays(this.manager);
                return Unit.INSTANCE;
            case 19:
                ResultKt.throwOnFailure(result);
                OverlayManager overlayManager5 = this.manager;
                // Shown for a failed draft commit, with text from the manager's context like the
                // other message modes.
                String string3 = overlayManager5.context.getString(R.string.overlay_draft_commit_failed);
                OverlayManager.showMessage(overlayManager5, string3);
                return Unit.INSTANCE;
            case 20:
                ResultKt.throwOnFailure(result);
                // Mode 20 only syncs overlay state; it neither refreshes nor clears the overlays.
                this.manager.syncOverlayState();
                return Unit.INSTANCE;
            case 21:
                ResultKt.throwOnFailure(result);
                this.manager.refreshOverlays();
                return Unit.INSTANCE;
            case 22:
                ResultKt.throwOnFailure(result);
                OverlayManager overlayManager6 = this.manager;
                // Mode 22 reports that there is no data for a reset, using the same showMessage
                // path.
                String string4 = overlayManager6.context.getString(R.string.overlay_profile_reset_no_data);
                OverlayManager.showMessage(overlayManager6, string4);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                OverlayManager overlayManager7 = this.manager;
                // The default body resets the current profile to id 1 and reads the three values
                // it needs once, before branching.
                String gameId = overlayManager7.currentGamePackage;
                String repoKey = overlayManager7.getRepoKey();
                String deviceUuid = overlayManager7.getDeviceUuid();
                // saveCurrentProfileId is used only when both the game package and the repo key
                // are non-null; otherwise only setCurrentProfileId(1) runs. deviceUuid is passed
                // on even when it is null.
                if (gameId == null || repoKey == null) {
                    overlayManager7.setCurrentProfileId(1);
                } else {
                    overlayManager7.saveCurrentProfileId(1, gameId, repoKey, deviceUuid);
                }
                // Every profile settings view gets id 1 on both paths, so the views match the
                // manager's new id either way.
                Iterator it4 = overlayManager7.profileSettingsViews.values().iterator();
                while (it4.hasNext()) {
                    ((OverlayProfileSettingsView) it4.next()).updateCurrentProfileId(1);
                }
                return Unit.INSTANCE;
        }
    }
}
