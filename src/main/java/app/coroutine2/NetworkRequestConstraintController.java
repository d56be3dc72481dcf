package app.coroutine2;

import android.net.ConnectivityManager;

import androidx.work.Constraints;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.model.WorkSpec;
import app.tasks.SuspendTask;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowKt;

public final class NetworkRequestConstraintController implements ConstraintController {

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
    public final boolean isCurrentlyConstrained(WorkSpec workSpec) {
        // Returns false for every work spec that hasConstraint() rejects. A spec it accepts throws
        // instead of getting an answer, as the exception message states.
        if (hasConstraint(workSpec)) {
            throw new IllegalStateException("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
        }
        return false;
    }

    @Override
    public final Flow<ConstraintsState> track(Constraints constraints) {
        Intrinsics.checkNotNullParameter(constraints, "constraints");
        SuspendTask task = new SuspendTask(constraints, this, null, 10);
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        return FlowKt.flowOn(FlowKt.buffer(FlowKt.callbackFlow(task), -2, overflow), context);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        // Holds only when the work spec's constraints name a network request.
        return workSpec.constraints.getRequiredNetworkRequest() != null;
    }
}
