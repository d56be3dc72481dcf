/*
 * Coroutine frame for OverlayManager.areAllSlotsEnabled that keeps no locals; invokeSuspend
 * records the resumed value, marks resultState with its top bit and calls areAllSlotsEnabled again
 * with this frame.
 */
package app.overlay;

public final class OverlayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultState;
    public final OverlayManager manager;

    public OverlayContinuation(OverlayManager overlayManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.manager = overlayManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.manager.areAllSlotsEnabled(this);
    }
}
