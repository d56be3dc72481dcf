package app.coroutine2;

import app.log.LogManager;
import app.tasks.SuspendTask;
import app.work.ContextUtils;

import app.work.n_2;

import fb.d0_2;
import fb.i1_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

import n8.y_2;

public abstract class ConstraintTrackerUtils {

    public static final String TAG;

    static {
        String tag = LogManager.tagWithPrefix("WorkConstraintsTracker");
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
    public static final i1_2 launchConstraintTracking(y_2 receiver, n_2 workSpec, CoroutineDispatcher dispatcher, ProfileChangeListener listener) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(listener, "listener");
        i1_2 job = d0_2.c();
        d0_2.q(d0_2.b(ContextUtils.addContext(dispatcher, job)), null, null, new SuspendTask(receiver, workSpec, listener, null, 11), 3);
        return job;
    }
}
