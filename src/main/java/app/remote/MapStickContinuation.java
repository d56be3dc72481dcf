/*
 * Continuation for GosSettings.setFloatTriple: resuming keeps the delivered result, sets the sign
 * bit of label without touching its lower bits, and re-enters that method with zero and false
 * arguments, passing itself as continuation.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapStickContinuation extends ContinuationImpl {
    public Object result;
    public final GosSettings owner;
    public int label;

    public MapStickContinuation(GosSettings gosSettings, ContinuationImpl continuation) {
        super(continuation);
        this.owner = gosSettings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setFloatTriple(0, 0, 0.0f, 0.0f, 0.0f, false, this);
    }
}
