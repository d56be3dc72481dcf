/*
 * Flow collector that reacts to changes in one stored reticle or background setting, picked by
 * kind. Kind 0 expects a ReticleType, 1 an int color, 2 a float size, 3 a float alpha, 4 a float
 * stroke width, and any other kind an int background resource id. For kinds 0 to 4, emit logs the
 * new value on eng or userdebug builds, then calls launchReticleRefresh followed by
 * updateReticleState on the view model. The background kind logs twice and publishes an
 * UpdateBackgroundAction instead. emit never suspends and returns Unit.
 */
package aim.intent;

import android.os.Build;
import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import aim.model.ReticleType;


public final class ReticleSettingsObserver implements FlowCollector {
    /**
     * Must match what the collected flow emits: kind 0 on a flow of numbers fails the ReticleType
     * cast with ClassCastException, while numeric kinds take any Number and convert it.
     */
    public final int kind;
    public final AimAssistViewModel viewModel;

    public ReticleSettingsObserver(AimAssistViewModel aimAssistViewModel, int kind) {
        this.kind = kind;
        this.viewModel = aimAssistViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // A null element passes the cast and is logged as null.
                String message = "observeReticleSettings: Type changed to " + (ReticleType) obj;
                Intrinsics.checkNotNullParameter(message, "msg");
                String buildType = Build.TYPE;
                // Build.TYPE is null-checked first, then compared by value with areEqual.
                if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                    Log.d("HPP:" + "AimAssistViewModel", message);
                }
                AimAssistViewModel model = this.viewModel;
                // Refresh is launched before the UI state is updated; this collector runs both on
                // every emission and does no deduplication of its own.
                model.launchReticleRefresh();
                model.updateReticleState();
                return Unit.INSTANCE;
            }
            case 1: {
                // intValue truncates, so a Float 2.7 would log as 2; an Integer converts exactly.
                String message = "observeReticleSettings: Color changed to " + ((Number) obj).intValue();
                String buildType = Build.TYPE;
                if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                    Log.d("HPP:" + "AimAssistViewModel", message);
                }
                AimAssistViewModel model = this.viewModel;
                model.launchReticleRefresh();
                model.updateReticleState();
                return Unit.INSTANCE;
            }
            case 2: {
                String message = "observeReticleSettings: Size changed to " + ((Number) obj).floatValue();
                Intrinsics.checkNotNullParameter(message, "msg");
                String buildType = Build.TYPE;
                if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                    Log.d("HPP:" + "AimAssistViewModel", message);
                }
                AimAssistViewModel model = this.viewModel;
                model.launchReticleRefresh();
                model.updateReticleState();
                return Unit.INSTANCE;
            }
            case 3: {
                String message = "observeReticleSettings: Alpha changed to " + ((Number) obj).floatValue();
                Intrinsics.checkNotNullParameter(message, "msg");
                String buildType = Build.TYPE;
                if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                    Log.d("HPP:" + "AimAssistViewModel", message);
                }
                AimAssistViewModel model = this.viewModel;
                model.launchReticleRefresh();
                model.updateReticleState();
                return Unit.INSTANCE;
            }
            case 4: {
                String message = "observeReticleSettings: StrokeWidth changed to " + ((Number) obj).floatValue();
                Intrinsics.checkNotNullParameter(message, "msg");
                String buildType = Build.TYPE;
                if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                    Log.d("HPP:" + "AimAssistViewModel", message);
                }
                AimAssistViewModel model = this.viewModel;
                model.launchReticleRefresh();
                model.updateReticleState();
                return Unit.INSTANCE;
            }
            default: {
                // Unboxed once and reused for both log lines and the new state.
                int backgroundResId = ((Number) obj).intValue();
                String message = "observeReticleSettings: Background changed to " + backgroundResId;
                String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:" + "AimAssistViewModel", message);
                }
                String updateMessage = "updateBackgroundState: Updating background with resId: " + backgroundResId;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:" + "AimAssistViewModel", updateMessage);
                }
                // Only the background state is published here; background changes trigger no
                // reticle refresh.
                this.viewModel.setUiState(new UpdateBackgroundAction(backgroundResId));
                return Unit.INSTANCE;
            }
        }
    }
}
