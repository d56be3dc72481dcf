package app.overlay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the saved values, result and label that restoreOverlays uses across its suspensions.
 */
public final class MenuStateContinuation extends ContinuationImpl {
    public String savedString;
    public Object savedObject;
    public n8.r_2 savedRef;
    public Object result;
    public int label;
    public final OverlayManager manager;

    public MenuStateContinuation(OverlayManager overlay_manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = overlay_manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result where restoreOverlays reads it, then re-enters that function with this
        // object as its continuation.
        this.result = result;
        // The sign bit tells the suspend function it is being resumed rather than called fresh
        this.label |= Integer.MIN_VALUE;
        return this.manager.restoreOverlays(null, this);
    }
}
