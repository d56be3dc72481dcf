package app.overlay;

import java.util.Collection;
import java.util.Iterator;

/**
 * Resumption frame for buildMappingList. The collections, iterator, index, count and flag keep its
 * loop state across suspensions.
 */
public final class ShowOverlaysContinuation extends e8.c_2 {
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

    public ShowOverlaysContinuation(OverlayManager overlayManager, e8.c_2 continuation) {
        super(continuation);
        this.manager = overlayManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // The top bit of resultState flags re-entry before buildMappingList resumes with this
        // frame.
        this.resultState |= Integer.MIN_VALUE;
        return OverlayManager.buildMappingList(this.manager, this);
    }
}
