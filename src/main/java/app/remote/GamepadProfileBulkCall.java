/*
 * Runs one of four no-argument InputManager methods through reflection inside a Kotlin suspend
 * lambda, and mode chooses which one: mode 0 reads the profile ids as an int[], mode 1 reads a
 * String, and the other modes call one of two remove-all methods. invoke builds a fresh copy
 * through create for the caller's completion and runs invokeSuspend on that copy with
 * kotlin.Unit.INSTANCE. No branch has a suspension point, so each call finishes in one pass.
 * Lookup, access, call or cast failures are logged and become the return value instead of being
 * thrown.
 */
package app.remote;

import android.hardware.input.InputManager;
import android.util.Log;

import java.lang.reflect.Method;

import util.WindowUtils;

public final class GamepadProfileBulkCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Picks the branch in create, invoke and invokeSuspend. Any value other than 0, 1 or 2 behaves
     * as 3, which is the removeAllGamepadProfiles branch.
     */
    public final int mode;
    /**
     * Supplies the context for WindowUtils.getInputManager. Every copy made by create holds this
     * same reference.
     */
    public final GosSettings service;

    public GamepadProfileBulkCall(GosSettings service, kotlin.coroutines.Continuation completion, int mode) {
        // The arity 2 matches the two parameters of Function2.invoke.
        super(2, completion);
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation completion) {
        // The copy keeps the service and the mode. An unmatched mode such as 7 comes back as 3, so
        // it still runs the same default branch.
        switch (this.mode) {
            case 0:
                return new GamepadProfileBulkCall(this.service, completion, 0);
            case 1:
                return new GamepadProfileBulkCall(this.service, completion, 1);
            case 2:
                return new GamepadProfileBulkCall(this.service, completion, 2);
            default:
                return new GamepadProfileBulkCall(this.service, completion, 3);
        }
    }

    /**
     * Each branch runs a fresh copy with kotlin.Unit.INSTANCE and leaves this instance unchanged.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        // The four branches are identical, so the mode only takes effect inside create and
        // invokeSuspend.
        switch (this.mode) {
            case 0: {
                GamepadProfileBulkCall gamepadProfileBulkCall = (GamepadProfileBulkCall) this.create(scope, (kotlin.coroutines.Continuation) completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return gamepadProfileBulkCall.invokeSuspend(unit);
            }
            case 1: {
                GamepadProfileBulkCall gamepadProfileBulkCall = (GamepadProfileBulkCall) this.create(scope, (kotlin.coroutines.Continuation) completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return gamepadProfileBulkCall.invokeSuspend(unit);
            }
            case 2: {
                GamepadProfileBulkCall gamepadProfileBulkCall = (GamepadProfileBulkCall) this.create(scope, (kotlin.coroutines.Continuation) completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return gamepadProfileBulkCall.invokeSuspend(unit);
            }
            default: {
                GamepadProfileBulkCall gamepadProfileBulkCall = (GamepadProfileBulkCall) this.create(scope, (kotlin.coroutines.Continuation) completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return gamepadProfileBulkCall.invokeSuspend(unit);
            }
        }
    }

    // The called InputManager methods are not public API, so they are reached through reflection.
    @Override
    public final Object invokeSuspend(Object object) {
        // Holds the read result for modes 0 and 1. It stays null when anything in the try block
        // throws.
        Object value = null;
        // Remove modes return the method's result, which is null if the method is void. They
        // return kotlin.Unit.INSTANCE when reflection fails.
        Object result = kotlin.Unit.INSTANCE;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.mode) {
            case 0: {
                // Rethrows when the resume value carries a failure, and this happens before any
                // reflection is tried.
                kotlin.ResultKt.throwOnFailure(object);
                try {
                    // getDeclaredMethod only searches the runtime class of the manager and skips
                    // inherited methods. A method that is absent there lands in the
                    // NoSuchMethodException handler.
                    Method method = WindowUtils.getInputManager(this.service.context).getClass().getDeclaredMethod("getGamepadProfileIds", new Class[0]);
                    // This is needed when the target is not public. Without it, invoke throws
                    // IllegalAccessException, and the generic handler catches that.
                    method.setAccessible(true);
                    // A return of any other type makes the cast throw ClassCastException. The
                    // generic handler catches it, so value stays null.
                    value = (int[]) method.invoke(WindowUtils.getInputManager(this.service.context), new Object[0]);
                } catch (NoSuchMethodException e) {
                    Log.e("HPP:" + "InputManagerService", "NoSuchMethodException on setGamePadProfileName!!");
                } catch (Exception e2) {
                    Log.e("HPP:" + "InputManagerService", "reflection failed on getGamePadProfile!!");
                }
                return value;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(object);
                try {
                    Method method = WindowUtils.getInputManager(this.service.context).getClass().getDeclaredMethod("getSupportButtonNStickForToTouch", new Class[0]);
                    method.setAccessible(true);
                    value = (String) method.invoke(WindowUtils.getInputManager(this.service.context), new Object[0]);
                } catch (NoSuchMethodException e3) {
                    Log.e("HPP:" + "InputManagerService", "NoSuchMethodException on getSupportButtonNStickForToTouch!!");
                } catch (Exception e4) {
                    Log.e("HPP:" + "InputManagerService", "reflection failed on getSupportButtonNStickForToTouch!!");
                }
                return value;
            }
            case 2: {
                kotlin.ResultKt.throwOnFailure(object);
                try {
                    Method method = WindowUtils.getInputManager(this.service.context).getClass().getDeclaredMethod("removeAllDeviceToGamepadToTouchProfile", new Class[0]);
                    method.setAccessible(true);
                    result = method.invoke(WindowUtils.getInputManager(this.service.context), new Object[0]);
                } catch (NoSuchMethodException e5) {
                    Log.e("HPP:" + "InputManagerService", "NoSuchMethodException on removeAllDeviceToGamepadToTouchProfile!!");
                } catch (Exception e6) {
                    Log.e("HPP:" + "InputManagerService", "reflection failed on removeAllDeviceToGamepadToTouchProfile!!");
                }
                return result;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(object);
                try {
                    // This is the same pattern as mode 2, and it runs for mode 3 and for every
                    // other unmatched mode value.
                    Method method = WindowUtils.getInputManager(this.service.context).getClass().getDeclaredMethod("removeAllGamepadProfiles", new Class[0]);
                    method.setAccessible(true);
                    result = method.invoke(WindowUtils.getInputManager(this.service.context), new Object[0]);
                } catch (NoSuchMethodException e7) {
                    Log.e("HPP:" + "InputManagerService", "NoSuchMethodException on removeAllGamepadProfiles!!");
                } catch (Exception e8) {
                    Log.e("HPP:" + "InputManagerService", "reflection failed on removeAllGamepadProfiles!!");
                }
                return result;
            }
        }
    }
}
