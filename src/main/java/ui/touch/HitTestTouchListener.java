/*
 * Touch listener that consumes a touch when it lands on one of a ViewGroup's children, and always
 * consumes touches on views that are not ViewGroups.
 */
package ui.touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class HitTestTouchListener
        implements View.OnTouchListener
{

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        if(!(view instanceof ViewGroup))
            return true;
        float f = motionevent.getX();
        float f1 = motionevent.getY();
        ViewGroup viewgroup = (ViewGroup)view;
        view = null;
        // Children are checked from last to first so the topmost drawn child wins; bounds include
        // the left and top edges but not the right and bottom, e.g. a child at x 0 and width 100
        // takes 99.9 but not 100.
        int i = viewgroup.getChildCount() - 1;
        do
        {
            if(i < 0)
                break;
            View view1 = viewgroup.getChildAt(i);
            float f2 = view1.getX();
            float f3 = view1.getY();
            float f4 = f2 + (float)view1.getWidth();
            float f5 = f3 + (float)view1.getHeight();
            if(f >= f2 && f1 >= f3 && f < f4 && f1 < f5)
            {
                view = view1;
                break;
            }
            i--;
        } while(true);
        boolean flag;
        if(view != null)
            flag = true;
        else
            flag = false;
        return flag;
    }

}
