/*
 * Suspend lambda that passes a device id, a stick code, a mapped code and three boolean flags to
 * setRemapGamepadStick through reflection, and returns the Boolean it gives back. invoke copies
 * the lambda through create for the caller's completion and runs invokeSuspend on the copy with
 * kotlin.Unit.INSTANCE, which never suspends. A lookup, access, call or cast failure is logged and
 * returns null.
 */
package app.remote;

import android.hardware.input.InputManager;
import android.util.Log;

import java.lang.reflect.Method;

import util.WindowUtils;

public final class RemapGamepadStickCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GosSettings service;
    public final int deviceId;
    public final int stickCode;
    public final int mappedCode;
    /**
     * The three flags follow the codes in X, Y, Z order and are boxed with Boolean.valueOf at the
     * call.
     */
    public final boolean invertX;
    public final boolean invertY;
    public final boolean invertZ;

    public RemapGamepadStickCall(GosSettings service, int deviceId, int stickCode, int mappedCode, boolean invertX, boolean invertY, boolean invertZ, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.service = service;
        this.deviceId = deviceId;
        this.stickCode = stickCode;
        this.mappedCode = mappedCode;
        this.invertX = invertX;
        this.invertY = invertY;
        this.invertZ = invertZ;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation completion) {
        return new RemapGamepadStickCall(this.service, this.deviceId, this.stickCode, this.mappedCode, this.invertX, this.invertY, this.invertZ, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RemapGamepadStickCall) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // setRemapGamepadStick is not public API, so it is reached through reflection.
    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        try {
            // The lookup needs three primitive ints followed by three primitive booleans. A
            // signature that used Integer or Boolean wrappers would not match.
            Class[] arr3 = new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE};
            Method method = WindowUtils.getInputManager(this.service.context).getClass().getDeclaredMethod("setRemapGamepadStick", arr3);
            method.setAccessible(true);
            Object manager = WindowUtils.getInputManager(this.service.context);
            // The arguments follow the declared order. For example, deviceId 2, stickCode 10,
            // mappedCode 11 and flags true, false, false set only the first flag.
            Object object2 = method.invoke(manager, new Object[]{Integer.valueOf(this.deviceId), Integer.valueOf(this.stickCode), Integer.valueOf(this.mappedCode), Boolean.valueOf(this.invertX), Boolean.valueOf(this.invertY), Boolean.valueOf(this.invertZ)});
            // The resume parameter is reused to carry the result out on every path, including the
            // two handlers that set it to null.
            object = (Boolean) object2;
        } catch (NoSuchMethodException noSuchMethodException) {
            Log.e((String) ("HPP:" + "InputManagerService"), (String) "NoSuchMethodException on setRemapGamepadStick!!");
            object = null;
        } catch (Exception exception) {
            Log.e((String) ("HPP:" + "InputManagerService"), (String) "reflection failed on setRemapGamepadStick!!");
            object = null;
        }
        return object;
    }
}
