/*
 * Suspend lambda that calls setRemapGamepadButton(deviceId, buttonCode, mappedCode) on the
 * InputManager through reflection and returns the Boolean it gives back. invoke copies the lambda
 * through create with the caller's completion and runs invokeSuspend on the copy with
 * kotlin.Unit.INSTANCE, and the body never suspends. Any failure is logged and yields null.
 */
package app.remote;

import android.hardware.input.InputManager;
import android.util.Log;

import java.lang.reflect.Method;

import util.WindowUtils;

public final class RemapGamepadButtonCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GosSettings service;
    public final int deviceId;
    public final int buttonCode;
    public final int mappedCode;

    public RemapGamepadButtonCall(GosSettings service, int deviceId, int buttonCode, int mappedCode, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.service = service;
        this.deviceId = deviceId;
        this.buttonCode = buttonCode;
        this.mappedCode = mappedCode;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // Copies the service and the three codes, so only the completion is new.
        return new RemapGamepadButtonCall(this.service, deviceId, buttonCode, mappedCode, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RemapGamepadButtonCall) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // setRemapGamepadButton is not public API, so it is reached through reflection.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            Class intType = Integer.TYPE;
            // All three parameters are primitive int, so the target method must be declared with
            // exactly (int, int, int).
            Method method = WindowUtils.getInputManager(this.service.context).getClass().getDeclaredMethod("setRemapGamepadButton", new Class[]{intType, intType, intType});
            method.setAccessible(true);
            Object manager = WindowUtils.getInputManager(this.service.context);
            Object[] args = new Object[]{Integer.valueOf(this.deviceId), Integer.valueOf(this.buttonCode), Integer.valueOf(this.mappedCode)};
            // This returns directly from the try, so the final return null runs only after a
            // caught exception. For example, deviceId 1, buttonCode 2 and mappedCode 3 make the
            // call setRemapGamepadButton(1, 2, 3).
            return (Boolean) method.invoke(manager, args);
        } catch (NoSuchMethodException noSuchMethodException) {
            Log.e("HPP:" + "InputManagerService", "NoSuchMethodException on setRemapGamepadButton!!");
        } catch (Exception exception) {
            Log.e("HPP:" + "InputManagerService", "reflection failed on setRemapGamepadButton!!");
        }
        return null;
    }
}
