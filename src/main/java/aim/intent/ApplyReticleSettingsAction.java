/*
 * Holds two coroutine bodies for the aim-assist view model, picked by kind. Kind 0 reads the
 * stored reticle settings, copies them into the manager and redraws the overlay view if one is
 * attached. Any other kind clears the current package name and publishes a search-mode-off state.
 * create builds a fresh copy with the same view model, invoke runs that copy's body once with
 * Unit, and invokeSuspend never suspends, so either body finishes within one call. Debug lines are
 * logged only on eng or userdebug builds.
 */
package aim.intent;

import android.os.Build;
import android.util.Log;

import com.samsung.android.game.honeyplayplus.aim.ui.ReticleOverlayView;

import aimassist.AimAssistManager;
import aimassist.ReticleSettings;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;


import aim.model.ReticleType;


public final class ApplyReticleSettingsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the apply-settings body and every other value selects the reset body; create maps
     * every nonzero value to 1.
     */
    public final int kind;
    public final AimAssistViewModel viewModel;

    public ApplyReticleSettingsAction(AimAssistViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ApplyReticleSettingsAction(this.viewModel, continuation, 0);
            default:
                return new ApplyReticleSettingsAction(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value from invokeSuspend is dropped and Unit returned; since neither body suspends,
        // the work is already done when this returns.
        switch (this.kind) {
            case 0:
                ApplyReticleSettingsAction applyReticleSettingsAction = (ApplyReticleSettingsAction) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                applyReticleSettingsAction.invokeSuspend(unit);
                return unit;
            default:
                ApplyReticleSettingsAction resetAction = (ApplyReticleSettingsAction) create((CoroutineScope) obj, (Continuation) obj2);
                Unit resetUnit = Unit.INSTANCE;
                resetAction.invokeSuspend(resetUnit);
                return resetUnit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        AimAssistViewModel aimAssistViewModel = this.viewModel;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                // Rethrows a failure carried by the resumed value before any settings are read or
                // written.
                ResultKt.throwOnFailure(obj);
                ReticleSettings settings = aimAssistViewModel.reticleSettingsRepository.getReticleSettings();
                String applyMessage = "applyReticleToManager: Applying settings: " + settings;
                Intrinsics.checkNotNullParameter(applyMessage, "msg");
                String buildType = Build.TYPE;
                // Build.TYPE is null-checked before comparing, so the debug log is skipped, not
                // crashed on, when the property is absent.
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:" + "AimAssistViewModel", applyMessage);
                }
                AimAssistManager aimAssistManager = aimAssistViewModel.aimAssistManager;
                ReticleType reticleType = settings.type;
                int color = settings.color;
                float size = settings.size;
                float alphaValue = settings.alphaValue;
                float strokeWidth = settings.strokeWidth;
                // Dereferences the manager, so a null manager throws here before any of its fields
                // is written.
                aimAssistManager.getClass();
                Intrinsics.checkNotNullParameter(reticleType, "type");
                String updateMessage = "updateReticleSettings: type=" + reticleType + ", color=" + color + ", size=" + size + ", alphaValue=" + alphaValue + ", strokeWidth=" + strokeWidth;
                Intrinsics.checkNotNullParameter(updateMessage, "msg");
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:" + "AimAssistManager", updateMessage);
                }
                // All five values are stored before the redraw below, so applyReticleOnMain runs
                // only after the full set is in place.
                aimAssistManager.reticleType = reticleType;
                aimAssistManager.color = color;
                aimAssistManager.size = size;
                aimAssistManager.reticleAlpha = alphaValue;
                aimAssistManager.strokeWidth = strokeWidth;
                ReticleOverlayView reticleOverlayView = aimAssistManager.aimView;
                // With no overlay view attached the new values are only stored and nothing is
                // redrawn.
                if (reticleOverlayView != null) {
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    aimAssistManager.applyReticleOnMain(reticleOverlayView);
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                // Empties the package name, then publishes whatever list filterApps returns for an
                // empty query inside a SetSearchModeOffAction.
                aimAssistViewModel.currentPackageName = "";
                aimAssistViewModel.setUiState(new SetSearchModeOffAction(aimAssistViewModel.filterApps("")));
                return unit;
        }
    }
}
