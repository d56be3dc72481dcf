/*
 * Continuation for GosSettings.setNamedFlag: resuming keeps the delivered result, sets the sign
 * bit of label without touching its lower bits, and re-enters that method with 0 and null, passing
 * itself as continuation.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapButtonContinuation extends ContinuationImpl {
    public Object result;
    public final GosSettings owner;
    public int label;

    public MapButtonContinuation(GosSettings gosSettings, ContinuationImpl continuation) {
        super(continuation);
        this.owner = gosSettings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setNamedFlag(0, null, this);
    }
}
