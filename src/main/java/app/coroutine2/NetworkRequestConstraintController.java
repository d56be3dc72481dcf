package app.coroutine2;

import android.net.ConnectivityManager;

import app.context.CoroutineContextHolder;
import app.tasks.SuspendTask;

import app.work.n_2;

import ib.c_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;

import s2.d_2;

import y2.e_2;

public final class NetworkRequestConstraintController implements e_2 {

    public final ConnectivityManager connectivityManager;

    public final long trackingDelayMillis;

    /**
     * The tracking delay is always DELAY_MILLIS (1000 ms) and cannot be set per instance.
     */
    public NetworkRequestConstraintController(ConnectivityManager connectivityManager) {
        long delayMillis = ConstraintTrackerUtils.DELAY_MILLIS;
        this.connectivityManager = connectivityManager;
        this.trackingDelayMillis = delayMillis;
    }

    @Override
    public final boolean a(n_2 workSpec) {
        // Returns false for every work spec that c() rejects. A spec that c() accepts throws
        // instead of getting an answer, as the exception message states.
        if (c(workSpec)) {
            throw new IllegalStateException("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
        }
        return false;
    }

    @Override
    public final c_2 b(d_2 constraints) {
        Intrinsics.checkNotNullParameter(constraints, "constraints");
        SuspendTask task = new SuspendTask(constraints, this, null, 10);
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        CoroutineContextHolder context = CoroutineContextHolder.EMPTY_CONTEXT;
        return new c_2(task, context, -2, overflow);
    }

    @Override
    public final boolean c(n_2 workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        // Holds only when j.a() on the work spec returns non-null.
        return workSpec.j.a() != null;
    }
}
