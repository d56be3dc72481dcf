package app.overlay;

public final class OverlayContinuation2 extends e8.c_2 {
    public Object result;
    public int label;
    public final OverlayManager this$0;

    public OverlayContinuation2(OverlayManager overlayManager, e8.c_2 continuation) {
        this.this$0 = overlayManager;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label, then re-enters
        // resetTouchProfileForDevice with this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resetTouchProfileForDevice(0, this, null);
    }
}
