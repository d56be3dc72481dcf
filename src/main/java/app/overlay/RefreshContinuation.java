package app.overlay;

public final class RefreshContinuation extends e8.c_2 {
    public Object result;
    public int label;
    public final OverlayManager this$0;

    public RefreshContinuation(OverlayManager overlayManager, e8.c_2 continuation) {
        this.this$0 = overlayManager;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, sets the sign bit of label, and re-enters
        // shouldBlockImplicitTouchProfile with this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return OverlayManager.shouldBlockImplicitTouchProfile(this.this$0, this);
    }
}
