/*
 * Suspend lambda that calls setRemapGamepadStickToTouch through reflection on the object returned
 * by WindowUtils.getInputManager. It passes the device, source, dead zone, scale, target code,
 * reversed and flags values captured at construction. Each invocation builds a fresh copy through
 * create, then makes the reflective call once without suspending. On success it returns the
 * method's Boolean result. If the method is absent or the call fails, it logs an error and returns
 * null.
 */
package app.remote;

import android.hardware.input.InputManager;
import android.util.Log;

import util.WindowUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.lang.reflect.Method;

public final class StickRemapAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GosSettings repository;
    public final int deviceId;
    public final int sourceId;
    public final float deadZone;
    public final float scaleX;
    public final float scaleY;
    public final int toCode;
    public final boolean reversed;
    public final int flags;

    public StickRemapAction(GosSettings repository, int deviceId, int sourceId, float deadZone, float scaleX, float scaleY, int toCode, boolean reversed, int flags, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.deviceId = deviceId;
        this.sourceId = sourceId;
        this.deadZone = deadZone;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.toCode = toCode;
        this.reversed = reversed;
        this.flags = flags;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        // Copies every captured argument into a new instance bound to the given completion. The
        // value argument is not used.
        return new StickRemapAction(this.repository, this.deviceId, this.sourceId, this.deadZone, this.scaleX, this.scaleY, this.toCode, this.reversed, this.flags, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        StickRemapAction cont = (StickRemapAction) create((CoroutineScope) p1, (Continuation) p2);
        return cont.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        try {
            Class[] cArr = new Class[8];
            cArr[0] = Integer.TYPE;
            cArr[1] = Integer.TYPE;
            cArr[2] = Float.TYPE;
            cArr[3] = Float.TYPE;
            cArr[4] = Float.TYPE;
            cArr[5] = Integer.TYPE;
            cArr[6] = Boolean.TYPE;
            cArr[7] = Integer.TYPE;
            // getDeclaredMethod looks only at methods declared on the runtime class itself, so
            // these eight parameter types must match that declaration exactly and in this order.
            Method method = WindowUtils.getInputManager(repository.context).getClass().getDeclaredMethod("setRemapGamepadStickToTouch", cArr);
            GosSettings repository = this.repository;
            Object[] objArr = new Object[8];
            int deviceId = this.deviceId;
            int sourceId = this.sourceId;
            float deadZone = this.deadZone;
            float scaleX = this.scaleX;
            float scaleY = this.scaleY;
            int toCode = this.toCode;
            boolean reversed = this.reversed;
            int flags = this.flags;
            // setAccessible lets the call go through even when the method is not public.
            method.setAccessible(true);

            // The input manager is fetched a second time to serve as the receiver for invoke.
            Object input = WindowUtils.getInputManager(repository.context);

            // The boxed arguments follow the same order as the parameter types in cArr.
            objArr[0] = new Integer(deviceId);
            objArr[1] = new Integer(sourceId);
            objArr[2] = new Float(deadZone);
            objArr[3] = new Float(scaleX);
            objArr[4] = new Float(scaleY);
            objArr[5] = new Integer(toCode);
            objArr[6] = Boolean.valueOf(reversed);
            objArr[7] = new Integer(flags);

            Object objRet = method.invoke(input, objArr);
            // A return value that is not a Boolean raises ClassCastException here, which the
            // generic catch below turns into a log line and a null result.
            return (Boolean)objRet;
        } catch (NoSuchMethodException nsme) {
            // A missing method and any other reflection failure are logged with separate messages,
            // and both fall through to return null.
            Log.e("HPP:"+"InputManagerService", "NoSuchMethodException on setRemapGamepadStickToTouch (new signature)!!");
        } catch (Exception e) {
            Log.e("HPP:"+"InputManagerService", "reflection failed on setRemapGamepadStickToTouch (new signature)!!");
        }
        return null;
    }
}
