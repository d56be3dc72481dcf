package app.gpu;

import androidx.lifecycle.c1_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stores the resumed value and label, then re-enters lifecycle.c with this same frame so it
 * continues from that label.
 */
public final class LifecycleRunCContinuation extends ContinuationImpl {
    public final c1_2 lifecycle;
    public Object result;
    public int label;

    public LifecycleRunCContinuation(c1_2 lifecycle, ContinuationImpl continuation) {
        super(continuation);
        this.lifecycle = lifecycle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function it is being resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.lifecycle.c(this);
    }
}
