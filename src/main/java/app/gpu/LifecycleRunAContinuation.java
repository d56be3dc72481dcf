package app.gpu;

import androidx.lifecycle.c1_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stores the resumed value and label, then re-enters c1_2.a with this same frame so the call
 * continues from that label.
 */
public final class LifecycleRunAContinuation extends ContinuationImpl {
    public final c1_2 lifecycle;
    public Object result;
    public int label;

    public LifecycleRunAContinuation(c1_2 lifecycle, ContinuationImpl continuation) {
        super(continuation);
        this.lifecycle = lifecycle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function it is being resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        return c1_2.a(this.lifecycle, this);
    }
}
