/*
 * Runs one deferred action, chosen by kind, over up to three captured objects whose types each
 * case assumes through casts. The branches start emoji metadata loading on a given executor,
 * refresh a paired-gamepads fragment's view model, wire up a spinner, end a view transition, and
 * fill a future from a callback. Others finish task-processor bookkeeping after a run, re-center
 * an overlay window, or hand an HTTP response or failure to its callback. Kinds 0 to 8 have cases,
 * and every other value reports the third object as a failure.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatSpinner;

import actions.ActionCallback;
import app.core2.LockingCallback;
import app.core2.SharedHolder;
import app.gamepad.callbacks.GamePadsScrollTask;
import app.gamepad.callbacks.SpinnerSelectionListener;
import app.rensatra.PairedGamePadsViewModel;
import app.rensatra.SetRemoveProfileView;
import app.work.AccessibilityPermissionCallback;
import app.work.LoadCallback;
import app.work.TaskId;
import app.work2.ExecutionListener;
import app.work2.TaskProcessor;
import app.work2.TaskRunner;
import app.work2.WorkToken;
import fragment.AnimationInfo;
import fragment.StartupTask;
import fragment.TransitionController;
import futures.ReflectCallBuilder;
import futures.ReflectCallResult;
import http.HttpCall;
import http.HttpResponse;
import http.ResponseCallback;
import lambdas.LambdaBase;
import logging.LogManager;
import logging.RuntimeExtras;
import overlay2.OverlayProfileSettingsView;
import setup.AimAssistAction;

import com.samsung.android.game.honeyplayplus.gamepad.ui.PairedGamePadsFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs one of several deferred actions, selected by {@code kind}, on up to three captured values. */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The three objects come first and kind comes last; the constructor at the bottom fixes kind 4
     * instead.
     */
    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Builds the emoji config from the callback's host Context. A null config means no
                // font provider is available, and it becomes a failure that the catch reports to
                // loadCallback.
                AccessibilityPermissionCallback accessibilityPermissionCallback = (AccessibilityPermissionCallback) this.first;
                LoadCallback loadCallback = (LoadCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    final IntroFastForwardViewModel config = AimAssistAction.createConfig((Context) accessibilityPermissionCallback.host);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    ToastDismissRunnable toastDismissRunnable = (ToastDismissRunnable) config.loader;
                    // The executor is stored under the same loader lock that guards the loader's
                    // callback. Wrapping loadCallback in ShutdownCallback shuts the executor down
                    // after the outcome, matching the direct shutdown in the catch.
                    synchronized (toastDismissRunnable.lock) {
                        toastDismissRunnable.executor = threadPoolExecutor;
                    }
                    ((ProfileListSubmitCoroutine) config.loader).load(new ShutdownCallback(loadCallback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    loadCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 1:
                PairedGamePadsFragment gamePadsFragment = (PairedGamePadsFragment) this.third;
                // Logs the submitted list and view-model snapshot only on eng and userdebug
                // builds. It then pushes slotStates, and a SetRemoveProfileView built from
                // isViewReady, into the view model.
                String message = "complete submitlist: " + ((List) this.first) + " currentListCopy : " + ((PairedGamePadsViewModel) this.second) + "@PairedGamePadsFragment.currentList ";
                String buildType = Build.TYPE;
                if (buildType != null && (buildType.equals("eng") || buildType.equals("userdebug"))) {
                    Log.d("HPP:".concat("PairedGamePadFragment"), message);
                }
                gamePadsFragment.getViewModel().onSelectionsChanged(gamePadsFragment.slotStates);
                gamePadsFragment.getViewModel().handleIntent(new SetRemoveProfileView(gamePadsFragment.isViewReady));
                return;
            case 2:
                final PairedGamePadsFragment pairedGamePadsFragment = (PairedGamePadsFragment) this.second;
                ArrayList arrayList = (ArrayList) this.third;
                final AppCompatSpinner appCompatSpinner = (AppCompatSpinner) this.first;
                // The scroll task is posted to the spinner first, and then the selection listener
                // is set over the given list.
                appCompatSpinner.post(new GamePadsScrollTask(pairedGamePadsFragment, 0));
                appCompatSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(arrayList, pairedGamePadsFragment, appCompatSpinner, 0));
                return;
            case 3:
                TransitionController controller = (TransitionController) this.first;
                View view = (View) this.second;
                AnimationInfo animationInfo = (StartupTask) this.third;
                // Ends the container's transition for the view before completing the animation
                // info.
                controller.container.endViewTransition(view);
                animationInfo.complete();
                return;
            case 4:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
                ReflectCallBuilder reflectCallBuilder = (ReflectCallBuilder) this.second;
                LambdaBase action = (LambdaBase) this.third;
                // A set flag skips the call and leaves the builder untouched. Otherwise the
                // builder receives the callback's return value or the error it threw.
                if (atomicBoolean.get()) {
                    return;
                }
                try {
                    reflectCallBuilder.set(((ActionCallback) action).invoke());
                    return;
                } catch (Throwable th2) {
                    reflectCallBuilder.setException(th2);
                    return;
                }
            case 5:
                TaskProcessor processor = (TaskProcessor) this.first;
                ReflectCallResult reflectCallResult = (ReflectCallResult) this.second;
                TaskRunner runner = (TaskRunner) this.third;
                // Defaults to true, so an interrupted or failed future still reports reschedule =
                // true to the listeners.
                boolean reschedule = true;
                try {
                    reschedule = (Boolean) reflectCallResult.future.get();
                } catch (InterruptedException | ExecutionException unused) {
                }
                synchronized (processor.stateLock) {
                    TaskId taskId = LoadCallback.toTaskId(runner.spec);
                    String id = taskId.value;
                    // Removes the runner only when the one registered under this id is this same
                    // object, so a different runner under that id stays.
                    if (processor.findRunner(id) == runner) {
                        processor.removeRunner(id);
                    }
                    LogManager.get().debug(TaskProcessor.TAG, TaskProcessor.class.getSimpleName() + " " + id + " executed; reschedule = " + reschedule);
                    // Every listener receives the task id and reschedule while stateLock is still
                    // held.
                    for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.listeners) {
                        listener.onExecuted(taskId, reschedule);
                    }
                }
                return;
            case 6:
                SharedHolder sharedHolder = (SharedHolder) this.first;
                ((TaskProcessor) sharedHolder.first).startWork((WorkToken) this.second, (RuntimeExtras) this.third);
                return;
            case 7:
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) this.first;
                WindowManager windowManager = (WindowManager) this.second;
                OverlayProfileSettingsView overlayProfileSettingsView = (OverlayProfileSettingsView) this.third;
                try {
                    // With zero x and y, the overlay sits in the exact centre.
                    layoutParams.gravity = Gravity.CENTER;
                    layoutParams.x = 0;
                    layoutParams.y = 0;
                    // Any exception from the layout update is logged as an error and swallowed
                    // instead of propagating.
                    windowManager.updateViewLayout(overlayProfileSettingsView, layoutParams);
                    String type = Build.TYPE;
                    if (type != null && (type.equals("eng") || type.equals("userdebug"))) {
                        Log.d("HPP:".concat("OverlayManager"), "Profile settings overlay re-centered on rotation: gravity=CENTER");
                    }
                    return;
                } catch (Exception e) {
                    Log.e("HPP:".concat("OverlayManager"), "Profile settings overlay position update failed on rotation", e);
                    return;
                }
            case 8:
                LockingCallback lockingCallback = (LockingCallback) this.first;
                ResponseCallback responseCallback = (ResponseCallback) this.second;
                HttpResponse response = (HttpResponse) this.third;
                HttpCall call = (HttpCall) lockingCallback.owner;
                // A cancelled call gets onFailure with an IOException saying Canceled, in place of
                // the response.
                if (call.canceller.isCanceled()) {
                    responseCallback.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    responseCallback.onResponse(call, response);
                    return;
                }
            default:
                // Every kind other than 0 to 8 passes the third object, cast to Throwable, to
                // onFailure for the call owned by the first object.
                LockingCallback lockingCallback2 = (LockingCallback) this.first;
                ResponseCallback responseCallback2 = (ResponseCallback) this.second;
                Throwable failure = (Throwable) this.third;
                responseCallback2.onFailure((HttpCall) lockingCallback2.owner, failure);
                return;
        }
    }

    /**
     * Fixes kind 4. The callback is cast to LambdaBase here, so a callback that is not a
     * LambdaBase fails at construction.
     */
    public DispatchTask(AtomicBoolean atomicBoolean, ReflectCallBuilder reflectCallBuilder, ActionCallback actionCallback) {
        this.kind = 4;
        this.first = atomicBoolean;
        this.second = reflectCallBuilder;
        this.third = (LambdaBase) actionCallback;
    }
}
