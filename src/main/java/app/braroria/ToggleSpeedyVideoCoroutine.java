/*
 * Switches the fast-forward setting or the reschedule receiver as a coroutine body. For variant 0,
 * the view model's state flow moves through busy, result and idle around a request to the profile,
 * using the same sequence as IntroFastForwardLoadCoroutine. For variant 1, the flag comes from the
 * argument given to invoke and is applied to an app component.
 */
package app.braroria;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import app.profile2.ProfileHolder;

import androidx.work.impl.utils.PackageManagerHelper;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Runs one of two tasks, chosen by variant, with target cast to the matching type: a
 * BraroRiaViewModel for 0, a Context otherwise.
 */
public final class ToggleSpeedyVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0: store the speedy setting through the view model, otherwise: toggle the reschedule receiver
    public final int variant;
    public final Object target;
    /**
     * Set by the constructor for variant 0 and by create for variant 1.
     */
    public boolean enabled;

    public ToggleSpeedyVideoCoroutine(Context context, Continuation completion) {
        super(2, completion);
        variant = 1;
        target = context;
    }

    public ToggleSpeedyVideoCoroutine(BraroRiaViewModel viewModel, boolean enabled, Continuation completion) {
        super(2, completion);
        variant = 0;
        target = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (variant) {
            case 0:
                // The view-model form keeps the flag given at construction and ignores value.
                return new ToggleSpeedyVideoCoroutine((BraroRiaViewModel) target, enabled, completion);
            default:
                {
                    ToggleSpeedyVideoCoroutine coroutine = new ToggleSpeedyVideoCoroutine((Context) target, completion);
                    // Unboxes value as the flag, so invoke must be given a non-null Boolean for
                    // this variant.
                    coroutine.enabled = (Boolean) value;
                    return coroutine;
                }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ToggleSpeedyVideoCoroutine coroutine = (ToggleSpeedyVideoCoroutine) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (variant) {
            case 0:
                {
                    boolean enabled = this.enabled;
                    ResultKt.throwOnFailure(result);
                    BraroRiaViewModel viewModel = (BraroRiaViewModel) target;
                    MutableStateFlow uiState = (MutableStateFlow) viewModel.getState();
                    FastForwardUiState busyState = FastForwardUiState.copy((FastForwardUiState) uiState.getValue(), true, false, null, 6);
                    uiState.setValue(busyState);
                    try {
                        ProfileHolder profileHolder = viewModel.getSgm();
                        JSONObject object = new JSONObject();
                        // The request body is a JSON object with a single key, for example
                        // {"value_bool_1":true} when enabling.
                        object.put("value_bool_1", enabled);
                        String s = object.toString();
                        profileHolder.profile.sendRequest("enable_game_video_speedy", s);
                        // Mask 5 writes the requested flag into isOn once the request returns
                        // without throwing, and isBusy stays true until the final reset. Example:
                        // (idle, off) becomes (busy, off), then (busy, on), then (idle, on).
                        FastForwardUiState newState = FastForwardUiState.copy((FastForwardUiState) uiState.getValue(), false, enabled, null, 5);
                        uiState.setValue(newState);
                    } catch (Throwable e) {
                        try {
                            Log.e("HPP:".concat("introfastforwardViewModel"), "set state failed", e);
                            // On failure only error changes, to the exception message, so isOn
                            // keeps its value from before the request.
                            FastForwardUiState errorState = FastForwardUiState.copy((FastForwardUiState) uiState.getValue(), false, false, e.getMessage(), 3);
                            uiState.setValue(errorState);
                        } catch (Throwable e2) {
                            // Clears busy even when the error handling itself throws, then
                            // rethrows.
                            FastForwardUiState idleState = FastForwardUiState.copy((FastForwardUiState) uiState.getValue(), false, false, null, 6);
                            uiState.setValue(idleState);
                            throw e2;
                        }
                    }
                    FastForwardUiState idleState = FastForwardUiState.copy((FastForwardUiState) uiState.getValue(), false, false, null, 6);
                    uiState.setValue(idleState);
                    return unit;
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    boolean enabled = this.enabled;
                    // Enables the receiver when enabled is true and disables it otherwise, through
                    // the package manager.
                    PackageManagerHelper.setComponentEnabled((Context) target, RescheduleReceiver.class, enabled);
                    return unit;
                }
        }
    }
}
