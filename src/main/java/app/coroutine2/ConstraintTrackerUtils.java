package app.coroutine2;

import androidx.work.Logger;
import app.tasks.SuspendTask;
import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.constraints.WorkConstraintsTracker;

import androidx.work.impl.model.WorkSpec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

public abstract class ConstraintTrackerUtils {

    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("WorkConstraintsTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WorkConstraintsTracker\")");
        TAG = tag;
    }

    /**
     * Default delay read by NetworkRequestConstraintController: 1000 ms.
     */
    public static final long DELAY_MILLIS = 1000L;

    /**
     * Starts tracking on the given dispatcher. It returns the same job that is merged into the
     * launch context, so that job is bound to the launched task.
     */
    public static final Job launchConstraintTracking(WorkConstraintsTracker receiver, WorkSpec workSpec, CoroutineDispatcher dispatcher, OnConstraintsStateChangedListener listener) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Job job = JobKt.Job(null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(job)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(receiver, workSpec, listener, null, 11));
        return job;
    }
}
