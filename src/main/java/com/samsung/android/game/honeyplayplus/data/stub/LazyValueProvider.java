/*
 * Produces one of several lazily needed values, chosen by the kind passed to the constructor: the
 * RetrofitClient instance, reflected SQLiteDatabase session methods,
 * SemGameRequester.createManager()'s result, Unit, floating-feature data or one feature check. The
 * two reflection cases catch any Throwable and return null, so callers must accept null.
 */
package com.samsung.android.game.honeyplayplus.data.stub;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.database.DatabaseReflection;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.Unit;

import app.category2.SemGameRequester;
import app.util.device.FeatureFlags;

public final class LazyValueProvider implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the bundled provider bodies invoke() runs.
    public final int kind;

    public LazyValueProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 6 each select one body; any other value, including negatives, falls to
        // default and yields Boolean.TRUE.
        switch (this.kind) {
            case 0:
                return RetrofitClient.INSTANCE.getInstance();
            case 1:
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    // Needed so that a later invoke works even when the method is not public; any
                    // lookup or access failure yields null instead of throwing.
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 2:
                try {
                    // Reads the thread-session Method from the shared Lazy; if it could not be
                    // resolved, the value is null and this case stops there.
                    Method methodValue = (Method) ((Lazy) DatabaseReflection.getThreadSessionMethod).getValue();
                    if (methodValue == null) {
                        return null;
                    }
                    Class<?> returnType = methodValue.getReturnType();
                    if (returnType == null) {
                        return null;
                    }
                    // Looks up beginTransaction on the session's class, taken from the return
                    // type, matching exactly int, SQLiteTransactionListener, int,
                    // CancellationSignal; any other signature throws NoSuchMethodException, which
                    // becomes null below.
                    return returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                } catch (Throwable ignored) {
                    return null;
                }
            case 3:
                return SemGameRequester.createManager();
            case 4:
                return Unit.INSTANCE;
            case 5:
                return FeatureFlags.getFloatingFeature();
            case 6:
                return FeatureFlags.isFeatureEnabled("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FOLD");
            default:
                return Boolean.TRUE;
        }
    }
}
