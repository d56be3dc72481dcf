package app.remote;

import android.hardware.input.InputManager;
import android.util.Log;

import java.lang.reflect.Method;

import util.WindowUtils;

/**
 * Calls setRemapGamepadButton(int, int, int) on InputManager through reflection. It yields that
 * method's Boolean, or null if the lookup, the call or the cast fails.
 */
public final class RemapGamepadButtonCall extends e8.i_2 implements m8.c_2 {
    public final GosSettings service;
    public final int deviceId;
    public final int buttonCode;
    public final int mappedCode;

    public RemapGamepadButtonCall(GosSettings service, int deviceId, int buttonCode, int mappedCode, c8.d_2 completion) {
        super(2, completion);
        this.service = service;
        this.deviceId = deviceId;
        this.buttonCode = buttonCode;
        this.mappedCode = mappedCode;
    }

    @Override
    public final c8.d_2 create(Object obj, c8.d_2 completion) {
        return new RemapGamepadButtonCall(this.service, deviceId, buttonCode, mappedCode, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RemapGamepadButtonCall) this.create(p1, (c8.d_2) p2)).invokeSuspend(y7.y_2.a);
    }

    // setRemapGamepadButton is not public API, so it is reached through reflection.
    @Override
    public final Object invokeSuspend(Object obj) {
        d8.a_2 coroutineSingletons = d8.a_2.COROUTINE_SUSPENDED;
        z7.x_2.j(obj);
        try {
            Class intType = Integer.TYPE;
            // The three int parameter types and the argument order deviceId, buttonCode,
            // mappedCode must match the target signature exactly.
            Method method = InputManager.class.getDeclaredMethod("setRemapGamepadButton", new Class[]{intType, intType, intType});
            method.setAccessible(true);
            InputManager manager = WindowUtils.getInputManager(this.service.context);
            Object[] args = new Object[]{Integer.valueOf(this.deviceId), Integer.valueOf(this.buttonCode), Integer.valueOf(this.mappedCode)};
            // A non-Boolean result throws ClassCastException, which the Exception handler turns
            // into null.
            return (Boolean) method.invoke(manager, args);
        } catch (NoSuchMethodException noSuchMethodException) {
            Log.e("HPP:" + "InputManagerService", "NoSuchMethodException on setRemapGamepadButton!!");
        } catch (Exception exception) {
            Log.e("HPP:" + "InputManagerService", "reflection failed on setRemapGamepadButton!!");
        }
        return null;
    }
}
