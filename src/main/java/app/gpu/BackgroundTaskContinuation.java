/*
 * Runs one of three coroutine bodies, chosen by kind, over four captured values. Kind 0 downloads
 * an APK into the app's external files directory, checks its signature, starts installation and
 * then calls one of two callbacks. Kind 1 passes three strings to every StatusCallback in a
 * GameEventManager's listeners. Kind 2 compares the rotation saved in OverlayMappingEntity rows
 * with the OverlayManager's current rotation and either schedules a restore or clears the pending
 * one. invoke builds a fresh instance through create and runs invokeSuspend at once, and every
 * branch returns Unit.
 */
package app.gpu;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.samsung.android.game.honeyplayplus.data.stub.StubUtil;
import com.samsung.android.game.honeyplayplus.data.stub.download.StubDownloadResponse;

import app.entity.OverlayMappingEntity;
import app.overlay.OverlayManager;
import app.reflection.Logger;
import app.util.device.HppUtil;

import coroutine.support.GameEventManager;
import coroutine.support.StatusCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import n8.r_2;

import kotlin.Unit;

import kotlin.ResultKt;
import app.collection.l_2;

public final class BackgroundTaskContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which of the merged coroutine bodies runs.
    public final int kind;

    /**
     * Kind 0: the StubDownloadResponse giving URI and signature; kind 1: the GameEventManager;
     * kind 2: the list of OverlayMappingEntity rows.
     */
    public final Object first;

    /**
     * Kind 0: the Context used for the directory and install; kind 1: first listener string; kind
     * 2: the OverlayManager.
     */
    public final Object second;

    /**
     * Kind 0: callback run after installation starts; kind 1: second listener string; kind 2: the
     * value stored as pendingRestoreTarget.
     */
    public final Object third;

    /**
     * Kind 0: callback run on a failed download or signature mismatch; kind 1: third listener
     * string; kind 2: the r_2 whose d field is set.
     */
    public final Object fourth;

    public BackgroundTaskContinuation(Object first, Object second, Object third, Object fourth, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the four captured values into a new instance bound to the given continuation,
        // ignoring the scope argument. A value of the wrong type for its kind throws
        // ClassCastException, and any kind other than 0 or 1 is rebuilt as kind 2.
        switch (this.kind) {
            case 0:
                return new BackgroundTaskContinuation((StubDownloadResponse) this.first, (Context) this.second, (Function0) this.third, (Function0) this.fourth, continuation, 0);
            case 1:
                return new BackgroundTaskContinuation((GameEventManager) this.first, (String) this.second, (String) this.third, (String) this.fourth, continuation, 1);
            default:
                return new BackgroundTaskContinuation((List) this.first, (OverlayManager) this.second, (String) this.third, (r_2) this.fourth, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BackgroundTaskContinuation backgroundTaskContinuation = (BackgroundTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                backgroundTaskContinuation.invokeSuspend(unit);
                return unit;
            case 1:
                BackgroundTaskContinuation backgroundTaskContinuation2 = (BackgroundTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                backgroundTaskContinuation2.invokeSuspend(unit2);
                return unit2;
            default:
                BackgroundTaskContinuation backgroundTaskContinuation3 = (BackgroundTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                backgroundTaskContinuation3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object firstValue = this.first;
        Object secondValue = this.second;
        switch (kind) {
            case 0:
                Function0 actionCallback = (Function0) fourthValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if resumed with a failure; the Unit passed by invoke goes through.
                ResultKt.throwOnFailure(result);
                StubDownloadResponse stubDownloadResponse = (StubDownloadResponse) firstValue;
                String downloadUri = stubDownloadResponse.getDownloadUri();
                Context context = (Context) secondValue;
                File file = new File(context.getExternalFilesDir(null), "GpuWatch.apk");
                Logger.log("GpuWatchAppUpdateHelper", "updateGpuControlPanel: before download. apkFile.exists()=" + file.exists());
                // Removing a leftover file first means file.exists() after the download reflects
                // only this attempt.
                HppUtil.deleteFileIfExists(file);
                StubUtil stubUtil = StubUtil.INSTANCE;
                boolean downloaded = stubUtil.downloadApk(downloadUri, file);
                Logger.log("GpuWatchAppUpdateHelper", "updateGpuControlPanel: after download. downloadedSuccessfully=" + downloaded + ", apkFile.exists()=" + file.exists());
                // A false result or a missing file both count as failure and run the failure
                // callback without any signature check.
                if (!downloaded || !file.exists()) {
                    actionCallback.invoke();
                } else {
                    String path = file.getPath();
                    String signature = stubDownloadResponse.getSignature();
                    Intrinsics.checkNotNull(path);
                    boolean signatureMatch = stubUtil.isSignatureMatch(context, path, signature);
                    Logger.log("GpuWatchAppUpdateHelper", "updateGpuControlPanel: isSignatureMatch=" + signatureMatch + ", apkFilePath=" + path);
                    // Only a matching signature starts the install and runs the success callback;
                    // a mismatch runs the failure callback and leaves the downloaded file in
                    // place.
                    if (signatureMatch) {
                        stubUtil.startActivityToInstallApk(context, file);
                        ((Function0) thirdValue).invoke();
                    } else {
                        actionCallback.invoke();
                    }
                }
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // The outer try logs one error if reading or iterating the listeners fails; the
                // inner try lets later listeners still run when one throws, logging each failure
                // with that listener's class name.
                try {
                    Iterable listeners = ((GameEventManager) firstValue).listeners;
                    String firstText = (String) secondValue;
                    String secondText = (String) thirdValue;
                    String thirdText = (String) fourthValue;
                    for (StatusCallback statusCallback : (Iterable<StatusCallback>) listeners) {
                        try {
                            statusCallback.onSuccess(firstText, secondText, thirdText);
                        } catch (Exception listenerError) {
                            String message = "sendBluetoothConnectionEvent: 리스너 처리 실패: " + statusCallback.getClass().getSimpleName();
                            Intrinsics.checkNotNullParameter(message, "msg");
                            Log.e("HPP:".concat("GameEventManager"), message, listenerError);
                        }
                    }
                } catch (Exception error) {
                    Log.e("HPP:".concat("GameEventManager"), "sendBluetoothConnectionEvent: 블루투스 연결 이벤트 전달 실패", error);
                }
                return unit;
            default:
                OverlayManager overlayManager = (OverlayManager) secondValue;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                List list = (List) firstValue;
                // An empty list changes nothing, so a pending restore set earlier stays.
                if (!list.isEmpty()) {
                    // The saved rotation comes from the entry l_2.C picks from the list, with null
                    // read as 0.
                    Integer savedRotation = ((OverlayMappingEntity) l_2.C(list)).rotation;
                    int savedRotationValue;
                    if (savedRotation != null) {
                        savedRotationValue = savedRotation.intValue();
                    } else {
                        savedRotationValue = 0;
                    }
                    int currentRotation = overlayManager.getCurrentRotation();
                    // Example: saved rotation null and current rotation 1 gives 0 != 1, so target
                    // and rotation are stored, awaitRotationMatch is called and d is set; saved 1
                    // with current 1 clears both pending fields instead.
                    if (savedRotationValue != currentRotation) {
                        overlayManager.pendingRestoreTarget = (String) thirdValue;
                        overlayManager.pendingRestoreRotation = new Integer(savedRotationValue);
                        overlayManager.awaitRotationMatch();
                        ((r_2) fourthValue).d = true;
                        String message = "GAME_RESUMED: 저장 회전(" + savedRotationValue + ") != 현재 회전(" + currentRotation + "), 회전 일치 후 복원 예약";
                        Intrinsics.checkNotNullParameter(message, "msg");
                        // Debug logging only on eng and userdebug builds.
                        String buildType = Build.TYPE;
                        if (buildType != null && (Intrinsics.areEqual(buildType, "eng") || Intrinsics.areEqual(buildType, "userdebug"))) {
                            Log.d("HPP:OverlayManager", message);
                        }
                    } else {
                        overlayManager.pendingRestoreTarget = null;
                        overlayManager.pendingRestoreRotation = null;
                    }
                }
                return unit;
        }
    }
}
