package overlay2;

import android.view.MotionEvent;

/**
 * Something that can be hit-tested at a point and handed a touch event.
 */
public interface TouchTarget {
    int getZOrder();
    boolean containsPoint(float x, float y);
    boolean dispatchTouch(MotionEvent ev);
}
