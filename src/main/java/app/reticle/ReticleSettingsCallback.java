/*
 * Acts as one Kotlin function object for four callbacks of the reticle settings fragment, chosen
 * by mode: observing UI state, handling the back press, and receiving a shape choice or a color
 * choice. State flows from the view model into the fragment's update methods. Shape and color
 * choices flow the other way, as intents passed to the view model's handleEvent. Each branch casts
 * the argument without checking its type first, so an instance must be created with the mode that
 * matches the values it will be given.
 */
package app.reticle;

import android.os.Build;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import com.samsung.android.game.honeyplayplus.aim.ui.ReticleSettingsFragment;

import aim.intent.AimAssistUiState;
import aim.intent.ChangeReticleColorIntent;
import aim.intent.ChangeReticleTypeIntent;
import aim.intent.InitFragmentAction;
import aim.intent.UpdateBackgroundAction;
import aim.intent.UpdateReticleAction;
import aim.model.ReticleType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReticleSettingsCallback implements Function1<Object, Unit> {
    /**
     * Values 0 to 2 select fixed branches; every other value, negative ones included, falls into
     * the color branch.
     */
    public final int mode;

    public final ReticleSettingsFragment fragment;

    public ReticleSettingsCallback(ReticleSettingsFragment reticleSettingsFragment, int mode) {
        this.mode = mode;
        this.fragment = reticleSettingsFragment;
    }

    // mode 0: state observer, 1: back press, 2: shape selection, otherwise: color selection
    @Override
    public final Unit invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                // The cast throws ClassCastException for anything that is not an AimAssistUiState.
                // Action types other than the three handled below fall through untouched and still
                // return Unit.
                AimAssistUiState state = (AimAssistUiState) obj;

                // The initial state sets everything, in this order: the reticle view, the
                // background, and the adapters' selected shape and color.
                if (state instanceof InitFragmentAction) {
                    InitFragmentAction initFragment = (InitFragmentAction) state;
                    int backgroundResId = initFragment.currentBackgroundResId;
                    int reticleColor = initFragment.currentReticleColor;
                    ReticleType reticleType = initFragment.currentReticleType;
                    StringBuilder sBuilder2 = new StringBuilder("state.InitFragment: reticleType=");
                    sBuilder2.append(reticleType);
                    sBuilder2.append(", reticleColor=");
                    sBuilder2.append(reticleColor);
                    sBuilder2.append(", backgroundResId=");
                    sBuilder2.append(backgroundResId);
                    String msgBuild = sBuilder2.toString();
                    // Kotlin's null-argument check; StringBuilder.toString never returns null, so
                    // it passes here.
                    Intrinsics.checkNotNullParameter(msgBuild, "msg");
                    String tagDebug = Build.TYPE;
                    // Logging happens only on eng and userdebug builds, and a null Build.TYPE
                    // skips it.
                    if (tagDebug != null && (Intrinsics.areEqual(tagDebug, "eng") || Intrinsics.areEqual(tagDebug, "userdebug"))) {
                        Log.d("HPP:".concat("ReticleSettingsFragment"), msgBuild);
                    }

                    // Size goes only to the reticle view; updateAdapterSelections takes just type
                    // and color.
                    fragment.updateReticleView(reticleType, reticleColor, initFragment.currentReticleSize);
                    fragment.updateBackgroundView(backgroundResId);
                    fragment.updateAdapterSelections(reticleType, reticleColor);
                } else if (state instanceof UpdateReticleAction) {
                    UpdateReticleAction updateReticle = (UpdateReticleAction) state;
                    float reticleSize = updateReticle.reticleSize;
                    int reticleColor = updateReticle.reticleColor;
                    ReticleType reticleType = updateReticle.reticleType;
                    StringBuilder sBuilder2 = new StringBuilder("state.UpdateReticle: type=");
                    sBuilder2.append(reticleType);
                    sBuilder2.append(", color=");
                    sBuilder2.append(reticleColor);
                    sBuilder2.append(", size=");
                    sBuilder2.append(reticleSize);
                    String msgBuild = sBuilder2.toString();
                    Intrinsics.checkNotNullParameter(msgBuild, "msg");
                    String tagDebug = Build.TYPE;
                    if (tagDebug != null && (Intrinsics.areEqual(tagDebug, "eng") || Intrinsics.areEqual(tagDebug, "userdebug"))) {
                        Log.d("HPP:".concat("ReticleSettingsFragment"), msgBuild);
                    }

                    fragment.updateReticleView(reticleType, reticleColor, reticleSize);
                    fragment.updateAdapterSelections(reticleType, reticleColor);
                } else if (state instanceof UpdateBackgroundAction) {
                    int backgroundResId = ((UpdateBackgroundAction) state).backgroundResId;
                    String msgBuild = "state.UpdateBackground: resId=" + backgroundResId;
                    String tagDebug = Build.TYPE;
                    if (tagDebug != null && (Intrinsics.areEqual(tagDebug, "eng") || Intrinsics.areEqual(tagDebug, "userdebug"))) {
                        Log.d("HPP:".concat("ReticleSettingsFragment"), msgBuild);
                    }

                    fragment.updateBackgroundView(backgroundResId);
                }
                // This branch returns directly, so the shared return at the end serves only the
                // other three branches.
                return Unit.INSTANCE;
            }
            case 1: {
                // The callback object is only null-checked and is not changed; every back press in
                // this mode goes to navigateBack.
                OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;

                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                String tagDebug = Build.TYPE;
                if (tagDebug != null && (Intrinsics.areEqual(tagDebug, "eng") || Intrinsics.areEqual(tagDebug, "userdebug"))) {
                    Log.d("HPP:".concat("ReticleSettingsFragment"), "initKeyDispatch");
                }

                fragment.navigateBack();
                break;
            }
            case 2: {
                // A non-ReticleType argument makes the cast throw ClassCastException, and a null
                // one makes checkNotNullParameter throw, before anything is logged or sent.
                ReticleType selectedType = (ReticleType) obj;

                Intrinsics.checkNotNullParameter(selectedType, "selectedType");
                String msgBuild = "setupReticleShapeSelection: Shape selected: " + selectedType;
                Intrinsics.checkNotNullParameter(msgBuild, "msg");
                String tagDebug = Build.TYPE;
                if (tagDebug != null && (tagDebug.equals("eng") || tagDebug.equals("userdebug"))) {
                    Log.d("HPP:".concat("ReticleSettingsFragment"), msgBuild);
                }
                // No view is updated here; the new shape reaches the view model only as a
                // ChangeReticleTypeIntent.
                fragment.getViewModel().handleEvent(new ChangeReticleTypeIntent(selectedType));
                break;
            }
            default: {
                // Unboxing throws NullPointerException for a null argument and ClassCastException
                // for a non-Integer one.
                int selectedColor = (Integer) obj;

                String msgBuild2 = "setupReticleColorSelection: Color selected: " + selectedColor;
                String tagDebug2 = Build.TYPE;
                if (tagDebug2 != null && (tagDebug2.equals("eng") || tagDebug2.equals("userdebug"))) {
                    Log.d("HPP:".concat("ReticleSettingsFragment"), msgBuild2);
                }
                // Like the shape branch, a color choice only sends an intent and touches no view
                // directly.
                fragment.getViewModel().handleEvent(new ChangeReticleColorIntent(selectedColor));
                break;
            }
        }
        // Every path returns Unit.INSTANCE, which is what callers of a Function1 returning Unit
        // expect.
        return Unit.INSTANCE;
    }
}
