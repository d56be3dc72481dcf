package app.overlay;

import java.util.Collection;
import java.util.Iterator;

/**
 * Resumption frame for buildProfileItems. The collections, iterator, index, count and flag keep its
 * loop state across suspensions.
 */
public final class ShowOverlaysContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Collection items;
    public Iterator iterator;
    public Object result;
    public Collection itemsCopy;
    public int index;
    public int count;
    public boolean flag;
    public Object resultValue;
    public int resultState;
    public final OverlayManager manager;

    public ShowOverlaysContinuation(OverlayManager overlayManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.manager = overlayManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // The top bit of resultState flags re-entry before buildProfileItems resumes with this
        // frame.
        this.resultState |= Integer.MIN_VALUE;
        return this.manager.buildProfileItems(this);
    }
}
