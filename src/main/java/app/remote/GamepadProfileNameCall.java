/*
 * Passes a device id and a profile name to one of three InputManager methods through reflection
 * inside a Kotlin suspend lambda. Mode 0 calls setGamepadProfileName, mode 1 calls
 * setGamepadToTouchProfileName, and any other mode calls updateDeviceToGamepadToTouchProfile. The
 * two constructors take the same values in opposite orders, and the second one fixes mode at 2.
 * invoke makes a copy through create bound to the new completion and runs invokeSuspend on it with
 * kotlin.Unit.INSTANCE, which finishes without suspending. Failures are logged instead of thrown.
 */
package app.remote;

import android.hardware.input.InputManager;
import android.util.Log;

import java.lang.reflect.Method;

import util.WindowUtils;

public final class GamepadProfileNameCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Values 0 and 1 pick the two setter branches. Every other value, including 2, takes the
     * default branch, and create turns it into 2.
     */
    public final int mode;
    public final GosSettings service;
    public final int deviceId;
    public final String profileName;

    /**
     * This constructor is used for modes 0 and 1, and its parameter order is id then name.
     */
    public GamepadProfileNameCall(GosSettings service, int deviceId, String profileName, kotlin.coroutines.Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.service = service;
        this.deviceId = deviceId;
        this.profileName = profileName;
    }

    /**
     * Here the name comes before the id, which tells this overload apart from the other one.
     */
    public GamepadProfileNameCall(GosSettings service, String profileName, int deviceId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.mode = 2;
        this.service = service;
        this.profileName = profileName;
        this.deviceId = deviceId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation completion) {
        switch (this.mode) {
            case 0:
                return new GamepadProfileNameCall(this.service, this.deviceId, this.profileName, completion, 0);
            case 1:
                return new GamepadProfileNameCall(this.service, this.deviceId, this.profileName, completion, 1);
            // The default branch uses the name-first constructor, so the copy of any unmatched
            // mode has mode 2.
            default:
                return new GamepadProfileNameCall(this.service, this.profileName, this.deviceId, completion);
        }
    }

    /**
     * Each branch builds a copy bound to the new completion and runs it with kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.mode) {
            case 0: {
                GamepadProfileNameCall gamepadProfileNameCall = (GamepadProfileNameCall) this.create(scope, (kotlin.coroutines.Continuation) completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return gamepadProfileNameCall.invokeSuspend(unit);
            }
            case 1: {
                GamepadProfileNameCall gamepadProfileNameCall = (GamepadProfileNameCall) this.create(scope, (kotlin.coroutines.Continuation) completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return gamepadProfileNameCall.invokeSuspend(unit);
            }
            default: {
                GamepadProfileNameCall gamepadProfileNameCall = (GamepadProfileNameCall) this.create(scope, (kotlin.coroutines.Continuation) completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return gamepadProfileNameCall.invokeSuspend(unit);
            }
        }
    }

    // The called InputManager methods are not public API, so they are reached through reflection.
    @Override
    public final Object invokeSuspend(Object object) {
        // Modes 0 and 2 return the method's result, or kotlin.Unit.INSTANCE if reflection fails. Mode 1
        // returns a Boolean or null.
        Object result = kotlin.Unit.INSTANCE;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.mode) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(object);
                try {
                    // The lookup requires the exact signature (int, String), and the arguments
                    // passed to invoke follow that same order.
                    Class[] arr5 = new Class[2];
                    arr5[0] = Integer.TYPE;
                    arr5[1] = String.class;
                    Method method = WindowUtils.getInputManager(this.service.context).getClass().getDeclaredMethod("setGamepadProfileName", arr5);
                    method.setAccessible(true);
                    result = method.invoke(WindowUtils.getInputManager(this.service.context), Integer.valueOf(this.deviceId), this.profileName);
                } catch (NoSuchMethodException e) {
                    Log.e("HPP:" + "InputManagerService", "NoSuchMethodException on getGamePadProfile!!");
                } catch (Exception e2) {
                    Log.e("HPP:" + "InputManagerService", "reflection failed on getGamePadProfile!!");
                }
                return result;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(object);
                try {
                    Class[] arr = new Class[2];
                    arr[0] = Integer.TYPE;
                    arr[1] = String.class;
                    Method method = WindowUtils.getInputManager(this.service.context).getClass().getDeclaredMethod("setGamepadToTouchProfileName", arr);
                    method.setAccessible(true);
                    // Mode 1 reuses the object parameter to hold its result. It returns the
                    // Boolean, or null when the method returned null or anything threw, including
                    // a failed cast.
                    object = (Boolean) method.invoke(WindowUtils.getInputManager(this.service.context), Integer.valueOf(this.deviceId), this.profileName);
                } catch (NoSuchMethodException e3) {
                    Log.e((String) ("HPP:" + "InputManagerService"), (String) "NoSuchMethodException on setGamepadToTouchProfileName!!");
                    object = null;
                } catch (Exception e4) {
                    Log.e((String) ("HPP:" + "InputManagerService"), (String) "reflection failed on setGamepadToTouchProfileName!!");
                    object = null;
                }
                return object;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(object);
                try {
                    Class[] arr6 = new Class[2];
                    // The order is reversed here to (String, int), so profileName goes first in
                    // invoke.
                    arr6[0] = String.class;
                    arr6[1] = Integer.TYPE;
                    Method method = WindowUtils.getInputManager(this.service.context).getClass().getDeclaredMethod("updateDeviceToGamepadToTouchProfile", arr6);
                    method.setAccessible(true);
                    // With deviceId 4 this calls updateDeviceToGamepadToTouchProfile(profileName,
                    // 4).
                    result = method.invoke(WindowUtils.getInputManager(this.service.context), this.profileName, Integer.valueOf(this.deviceId));
                } catch (NoSuchMethodException e5) {
                    Log.e("HPP:" + "InputManagerService", "NoSuchMethodException on updateDeviceToGamepadToTouchProfile!!");
                } catch (Exception e6) {
                    Log.e("HPP:" + "InputManagerService", "reflection failed on updateDeviceToGamepadToTouchProfile!!");
                }
                return result;
            }
        }
    }
}
