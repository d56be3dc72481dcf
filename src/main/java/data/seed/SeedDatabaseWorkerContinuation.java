package data.seed;

import com.samsung.android.game.honeyplayplus.data.db.SeedDatabaseWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeedDatabaseWorkerContinuation extends ContinuationImpl {

    public Object result;
    public final SeedDatabaseWorker worker;
    public int label;

    public SeedDatabaseWorkerContinuation(SeedDatabaseWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object c) {
        result = c;
        // Sets the sign bit of label, leaving the lower bits as they are, before re-entering
        // doWork with this same continuation.
        label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
