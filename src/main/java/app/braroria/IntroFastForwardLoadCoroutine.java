/*
 * Runs one of five short tasks as a coroutine body, chosen by variant and applied to target. The
 * tasks are: loading the fast-forward flag into a view model's state, deleting a stored APK,
 * opening a self-update deep link, starting a gamepad query on a repository's scope, and leaving
 * category search mode. create copies variant and target into a fresh instance, and invoke runs
 * that copy straight through invokeSuspend, so each branch completes within that single call.
 */
package app.braroria;

import android.content.Context;
import android.util.Log;

import app.category3.CategoryViewModel;
import app.category3.SetSearchModeOffIntent;

import app.remote.GamepadQueryOp;
import app.remote.RemoteRepository;

import app.util.device.HppUtil;

import com.samsung.android.game.honeyplayplus.data.stub.StubUtil;
import com.samsung.android.game.honeyplayplus.main.ui.LaunchActivity;
import com.samsung.android.game.honeyplayplus.main.ui.MainActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IntroFastForwardLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // selects which task runs; target holds the object that task works on
    public final int variant;
    public final Object target;

    public IntroFastForwardLoadCoroutine(Object target, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each variant casts target to the type its branch expects, and any variant outside 0 to 3
        // is rebuilt as 4, matching the default branch of invokeSuspend.
        switch (variant) {
            case 0:
                return new IntroFastForwardLoadCoroutine((BraroRiaViewModel) target, completion, 0);
            case 1:
                return new IntroFastForwardLoadCoroutine((Context) target, completion, 1);
            case 2:
                return new IntroFastForwardLoadCoroutine((LaunchActivity) target, completion, 2);
            case 3:
                return new IntroFastForwardLoadCoroutine((MainActivity) target, completion, 3);
            default:
                return new IntroFastForwardLoadCoroutine((CategoryViewModel) target, completion, 4);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        IntroFastForwardLoadCoroutine coroutine = (IntroFastForwardLoadCoroutine) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is dropped and Unit is returned, so the caller sees no
        // result beyond the changes the branch makes.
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
                    // Rethrows when result holds a failure; with the Unit passed by invoke it does
                    // nothing.
                    ResultKt.throwOnFailure(result);
                    BraroRiaViewModel viewModel = (BraroRiaViewModel) target;
                    MutableStateFlow uiState = (MutableStateFlow) viewModel.getState();
                    // Mask 6 sets only isBusy to true and keeps the previous isOn and error, so
                    // the screen shows progress while the request runs.
                    FastForwardUiState busyState = FastForwardUiState.copy((FastForwardUiState) uiState.getValue(), true, false, null, 6);
                    uiState.setValue(busyState);
                    try {
                        boolean isOn = viewModel.parseFlag(viewModel.getSgm().profile.sendRequest("get_game_video_speedy", null));
                        // Mask 5 replaces only isOn, and isBusy stays true until the final reset.
                        // Example: from (busy, off, no error), a true flag gives (busy, on, no
                        // error), and the reset below then gives (idle, on, no error).
                        FastForwardUiState newState = FastForwardUiState.copy((FastForwardUiState) uiState.getValue(), false, isOn, null, 5);
                        uiState.setValue(newState);
                    } catch (Throwable e) {
                        try {
                            Log.e("HPP:".concat("introfastforwardViewModel"), "load state failed", e);
                            // Mask 3 stores only the exception message as error and keeps isBusy
                            // and isOn; the message may be null.
                            FastForwardUiState errorState = FastForwardUiState.copy((FastForwardUiState) uiState.getValue(), false, false, e.getMessage(), 3);
                            uiState.setValue(errorState);
                        } catch (Throwable e2) {
                            // If logging or storing the error throws, busy is still cleared before
                            // that exception propagates.
                            FastForwardUiState idleState = FastForwardUiState.copy((FastForwardUiState) uiState.getValue(), false, false, null, 6);
                            uiState.setValue(idleState);
                            throw e2;
                        }
                    }
                    // Reached after success or after a handled failure; mask 6 clears only isBusy.
                    FastForwardUiState idleState = FastForwardUiState.copy((FastForwardUiState) uiState.getValue(), false, false, null, 6);
                    uiState.setValue(idleState);
                    return unit;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(result);
                    Context context = (Context) target;
                    HppUtil.deleteFileIfExists(new File(context.getExternalFilesDir(null), "GpuWatch.apk"));
                    return unit;
                }
            case 2:
                {
                    ResultKt.throwOnFailure(result);
                    Context applicationContext = ((LaunchActivity) target).getApplicationContext();
                    // This app's own package name is sent with the SELF update type, so the deep
                    // link targets an update of the app itself.
                    String packageName = applicationContext.getApplicationContext().getPackageName();
                    StubUtil util = StubUtil.INSTANCE;
                    String updateTypeValue = util.getUpdateTypeValue(StubUtil.UpdateType.SELF);
                    util.openUpdateDeepLink(applicationContext, packageName, updateTypeValue);
                    return unit;
                }
            case 3:
                {
                    ResultKt.throwOnFailure(result);
                    RemoteRepository remoteRepo = ((MainActivity) target).permissionStateHelper;
                    // The query is launched on the repository's own scope, so this coroutine
                    // returns without waiting for it.
                    BuildersKt.launch(remoteRepo.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GamepadQueryOp(remoteRepo, null, 4));
                    return unit;
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    CategoryViewModel viewModel = (CategoryViewModel) target;
                    // The query is cleared first, and the event then carries the categories
                    // filtered by an empty query.
                    viewModel.setSearchQuery("");
                    viewModel.getUiEvents().setValue(new SetSearchModeOffIntent(viewModel.filterCategories("")));
                    return unit;
                }
        }
    }
}
