/*
 * Coroutine body that calls setRemapGamepadButtonToTouch on the system InputManager with the
 * button code, target code, two deadzone values, two scale values, a boolean and an int captured
 * at construction. create copies every field into a fresh instance bound to the given
 * continuation, and invoke runs that copy straight through invokeSuspend. invokeSuspend never
 * suspends: it returns the method's Boolean result, or null when the method is absent or the call
 * fails.
 */
package app.remote;

import android.hardware.input.InputManager;
import android.util.Log;

import java.lang.reflect.Method;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import util.WindowUtils;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SetRemapGamepadButtonTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int buttonCode;
    public final GosSettings owner;
    public final int toCode;
    public final float scaleX;
    public final float scaleY;
    public final float deadzoneLeft;
    public final float deadzoneRight;
    public final boolean flags;
    public final int enabled;

    public SetRemapGamepadButtonTask(GosSettings gosSettings, int buttonCode, int toCode, float deadzoneLeft, float deadzoneRight, float scaleX, float scaleY, boolean flags, int enabled, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.owner = gosSettings;
        this.buttonCode = buttonCode;
        this.toCode = toCode;
        this.deadzoneLeft = deadzoneLeft;
        this.deadzoneRight = deadzoneRight;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.flags = flags;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.flags;
        int i = this.enabled;
        return new SetRemapGamepadButtonTask(this.owner, this.buttonCode, this.toCode, this.deadzoneLeft, this.deadzoneRight, this.scaleX, this.scaleY, z, i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetRemapGamepadButtonTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any reflection.
        ResultKt.throwOnFailure(obj);

        try {
            // Hidden InputManager API, reached through reflection
            Method setRemapGamepadButtonToTouch = WindowUtils.getInputManager(this.owner.context).getClass().getDeclaredMethod("setRemapGamepadButtonToTouch", new Class[]{
                Integer.TYPE, Integer.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Boolean.TYPE, Integer.TYPE
            });
            GosSettings gosSettings = this.owner;
            // Values are boxed in the order of the parameter types looked up above; since all four
            // middle values are floats, swapping the deadzone and scale pairs would misassign them
            // without any error.
            Object[] objArr = new Object[]{new Integer(this.buttonCode), new Integer(this.toCode), new Float(this.deadzoneLeft), new Float(this.deadzoneRight), new Float(this.scaleX), new Float(this.scaleY), this.flags, new Integer(this.enabled)};
            // The declared method may not be public; without this, invoke can throw
            // IllegalAccessException, which the catch below turns into null.
            setRemapGamepadButtonToTouch.setAccessible(true);
            return (Boolean) setRemapGamepadButtonToTouch.invoke(WindowUtils.getInputManager(gosSettings.context), objArr);
        } catch (NoSuchMethodException e) {
            Log.e("HPP:InputManagerService", "NoSuchMethodException on setRemapGamepadButtonToTouch (new signature)!!");
            return null;
        } catch (Exception e2) {
            Log.e("HPP:InputManagerService", "reflection failed on setRemapGamepadButtonToTouch (new signature)!!");
            return null;
        }
    }
}
