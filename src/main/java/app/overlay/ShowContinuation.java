/*
 * Saves the resume state of commitVelriTo across suspension: the I$ and L$ fields hold its int,
 * string and list locals, and invokeSuspend records the result, flags a resumption in the sign bit
 * of label and calls commitVelriTo again with this continuation.
 */
package app.overlay;

import java.util.List;

public final class ShowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public String L$0;
    public List L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public List L$6;
    public Object result;
    public int label;
    public final OverlayManager this$0;

    public ShowContinuation(OverlayManager overlayManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = overlayManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return OverlayManager.commitVelriTo(this.this$0, 0, 0, this);
    }
}
