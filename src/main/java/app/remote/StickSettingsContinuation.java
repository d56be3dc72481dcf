/*
 * Continuation object for a suspending setFloatTripleAlt call on GosSettings, keeping its result
 * and label between suspension and resumption.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StickSettingsContinuation extends ContinuationImpl {
    public final GosSettings repository;
    public Object result;
    public int label;

    public StickSettingsContinuation(GosSettings repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption before setFloatTripleAlt is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.repository.setFloatTripleAlt(0, 0, 0.0f, 0.0f, 0.0f, false, this);
    }
}
