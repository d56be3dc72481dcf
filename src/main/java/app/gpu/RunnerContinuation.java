package app.gpu;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stores the resumed value and label, then re-enters GpuSupportChecker.check with this frame and
 * null as its first argument.
 */
public final class RunnerContinuation extends ContinuationImpl {
    public final GpuSupportChecker source;
    public Object result;
    public int label;

    public RunnerContinuation(GpuSupportChecker gpuSupportChecker, ContinuationImpl continuation) {
        super(continuation);
        this.source = gpuSupportChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function it is being resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.source.check(null, this);
    }
}
