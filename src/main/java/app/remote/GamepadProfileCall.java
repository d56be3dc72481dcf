/*
 * Calls one of four InputManager methods that take a single int, passing profileId, through
 * reflection inside a Kotlin suspend lambda. Modes 0 and 1 read a String for that id, and the
 * remaining modes call removeGamepadProfile or removeGamepadToTouchProfile. invoke clones the
 * lambda through create for the caller's completion and runs invokeSuspend on the clone with
 * kotlin.Unit.INSTANCE. The chosen branch runs to the end without suspending. A lookup, access,
 * call or cast failure is logged and turned into a return value rather than thrown.
 */
package app.remote;

import android.hardware.input.InputManager;
import android.util.Log;

import java.lang.reflect.Method;

import util.WindowUtils;

public final class GamepadProfileCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Values other than 0, 1 and 2 behave as 3, and create stores 3 in the copy for them.
     */
    public final int mode;
    public final GosSettings service;
    /**
     * It is boxed with Integer.valueOf at each call because Method.invoke takes Object arguments.
     * Reflection unboxes it to match the int parameter type.
     */
    public final int profileId;

    public GamepadProfileCall(GosSettings service, int profileId, kotlin.coroutines.Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.service = service;
        this.profileId = profileId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation completion) {
        // Each copy carries service and profileId unchanged, and only the completion differs.
        switch (this.mode) {
            case 0:
                return new GamepadProfileCall(this.service, this.profileId, completion, 0);
            case 1:
                return new GamepadProfileCall(this.service, this.profileId, completion, 1);
            case 2:
                return new GamepadProfileCall(this.service, this.profileId, completion, 2);
            default:
                return new GamepadProfileCall(this.service, this.profileId, completion, 3);
        }
    }

    /**
     * Every branch builds a fresh copy for the new completion and runs it with kotlin.Unit.INSTANCE, so this
     * instance's own fields are never changed.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.mode) {
            case 0: {
                GamepadProfileCall gamepadProfileCall = (GamepadProfileCall) this.create(scope,
                        (kotlin.coroutines.Continuation) completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return gamepadProfileCall.invokeSuspend(unit);
            }
            case 1: {
                GamepadProfileCall gamepadProfileCall = (GamepadProfileCall) this.create(scope,
                        (kotlin.coroutines.Continuation) completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return gamepadProfileCall.invokeSuspend(unit);
            }
            case 2: {
                GamepadProfileCall gamepadProfileCall = (GamepadProfileCall) this.create(scope,
                        (kotlin.coroutines.Continuation) completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return gamepadProfileCall.invokeSuspend(unit);
            }
            default: {
                GamepadProfileCall gamepadProfileCall = (GamepadProfileCall) this.create(scope,
                        (kotlin.coroutines.Continuation) completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return gamepadProfileCall.invokeSuspend(unit);
            }
        }
    }

    // The called InputManager methods are not public API, so they are reached through reflection.
    @Override
    public final Object invokeSuspend(Object object) {
        // Holds the result of the read modes. It remains null if anything in the try block throws.
        String profile = null;
        // The remove modes return the method's result, which is null if the method is void. They
        // return kotlin.Unit.INSTANCE if reflection fails.
        Object result = kotlin.Unit.INSTANCE;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.mode) {
            case 0: {
                // throwOnFailure rethrows a failed resume value before the lookup starts.
                kotlin.ResultKt.throwOnFailure(object);
                try {
                    // The lookup signature is a single primitive int (Integer.TYPE), so a method
                    // declared with an Integer parameter would not match.
                    Class[] arr3 = new Class[1];
                    arr3[0] = Integer.TYPE;
                    Method method = WindowUtils.getInputManager(this.service.context).getClass().getDeclaredMethod("getGamepadProfile", arr3);
                    method.setAccessible(true);
                    // If the returned object is not a String, the cast throws, and the generic
                    // handler leaves profile null.
                    profile = (String) method.invoke(WindowUtils.getInputManager(this.service.context),
                            Integer.valueOf(this.profileId));
                } catch (NoSuchMethodException e) {
                    Log.e("HPP:" + "InputManagerService", "NoSuchMethodException on getGamePadProfile!!");
                } catch (Exception e2) {
                    Log.e("HPP:" + "InputManagerService", "reflection failed on getGamePadProfile!!");
                }
                return profile;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(object);
                try {
                    Class[] arr3 = new Class[1];
                    arr3[0] = Integer.TYPE;
                    // This is the same lookup and call as mode 0, but it targets
                    // getGamepadToTouchProfile for the same id.
                    Method method = WindowUtils.getInputManager(this.service.context).getClass().getDeclaredMethod("getGamepadToTouchProfile", arr3);
                    method.setAccessible(true);
                    profile = (String) method.invoke(WindowUtils.getInputManager(this.service.context),
                            Integer.valueOf(this.profileId));
                } catch (NoSuchMethodException e3) {
                    Log.e("HPP:" + "InputManagerService", "NoSuchMethodException on getGamepadToTouchProfile!!");
                } catch (Exception e4) {
                    Log.e("HPP:" + "InputManagerService", "reflection failed on getGamepadToTouchProfile!!");
                }
                return profile;
            }
            case 2: {
                kotlin.ResultKt.throwOnFailure(object);
                try {
                    Class[] arr3 = new Class[1];
                    arr3[0] = Integer.TYPE;
                    Method method = WindowUtils.getInputManager(this.service.context).getClass().getDeclaredMethod("removeGamepadProfile", arr3);
                    method.setAccessible(true);
                    // With profileId 5 this calls removeGamepadProfile(5). An exception thrown
                    // inside that method arrives wrapped in InvocationTargetException, and the
                    // generic handler catches it.
                    result = method.invoke(WindowUtils.getInputManager(this.service.context),
                            Integer.valueOf(this.profileId));
                } catch (NoSuchMethodException e5) {
                    Log.e("HPP:" + "InputManagerService", "NoSuchMethodException on removeGamepadProfile!!");
                } catch (Exception e6) {
                    Log.e("HPP:" + "InputManagerService", "reflection failed on removeGamepadProfile!!");
                }
                return result;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(object);
                try {
                    Class[] arr4 = new Class[1];
                    arr4[0] = Integer.TYPE;
                    // This branch runs for mode 3 and for any mode value above 2 or below 0.
                    Method method = WindowUtils.getInputManager(this.service.context).getClass().getDeclaredMethod("removeGamepadToTouchProfile", arr4);
                    method.setAccessible(true);
                    result = method.invoke(WindowUtils.getInputManager(this.service.context),
                            Integer.valueOf(this.profileId));
                } catch (NoSuchMethodException e7) {
                    Log.e("HPP:" + "InputManagerService", "NoSuchMethodException on removeGamepadToTouchProfile!!");
                } catch (Exception e8) {
                    Log.e("HPP:" + "InputManagerService", "reflection failed on removeGamepadToTouchProfile!!");
                }
                return result;
            }
        }
    }
}
