package overlay2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Something that can be hit-tested at a point and handed a touch event.
 */
public interface TouchTarget {
    int getZOrder();
    boolean containsPoint(float x, float y);
    boolean dispatchTouch(MotionEvent ev);

    /** Where a control stands: its window offset when it has its own window, else its translation. */
    static int[] position(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof WindowManager.LayoutParams) {
            return new int[] {((WindowManager.LayoutParams) lp).x, ((WindowManager.LayoutParams) lp).y};
        }
        return new int[] {(int) view.getTranslationX(), (int) view.getTranslationY()};
    }

    /** Moves a control to (x, y): window offset when it has its own window, else translation. */
    static void moveTo(View view, WindowManager windowManager, int x, int y) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof WindowManager.LayoutParams && windowManager != null) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) lp;
            params.x = x;
            params.y = y;
            windowManager.updateViewLayout(view, params);
        } else {
            view.setTranslationX(x);
            view.setTranslationY(y);
        }
    }

    /** A visible control whose on-screen bounds hold (x, y). */
    static boolean hitsOnScreen(View view, float x, float y) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return view.getVisibility() == View.VISIBLE && x >= loc[0] && x < loc[0] + view.getWidth()
                && y >= loc[1] && y < loc[1] + view.getHeight();
    }
}
